package app.ui.lazylist;

import e0.b_2;

public abstract class IndicationColors {
  public static final b_2 dragged;
  public static final b_2 focused;
  public static final b_2 hovered;
  public static final b_2 pressed;

  static {
    // All four are built once when the class loads and shared by every caller.
    pressed = new b_2(-1926741425, ComposeSkipLambda.pressedContent, false);
    hovered = new b_2(1335062417, ComposeSkipLambda.hoveredContent, false);
    focused = new b_2(1439422773, ComposeSkipLambda.focusedContent, false);
    dragged = new b_2(-850152853, ComposeSkipLambda.draggedContent, false);
  }
}
