/*
 * Builds a table indexed by ZPDirection ordinal in which horizontal maps to 1 and every other
 * direction stays 0; this direction table is the one the static field holds.
 */
package app.ui.lazylist;

import com.zoho.desk.platform.proto.ui.item.ZPDirection;
import com.zoho.platform.ui.component.list.ListViewType;

public abstract class ListDirectionSwitchMap {
  public static final int[] $SwitchMap$com$zoho$platform$ui$component$list$ListLayoutType;

  static {
    // Indices 0 to 3 are written directly, so ListViewType needs at least four constants or
    // class loading throws ArrayIndexOutOfBoundsException.
    int[] layoutTypes = new int[ListViewType.values().length];
    // Positions 0 to 3 receive 1 to 4 in turn.
    try {
      layoutTypes[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      layoutTypes[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      layoutTypes[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      layoutTypes[3] = 4;
    } catch (NoSuchFieldError e) {}
    int[] directions = new int[ZPDirection.values().length];
    try {
      // A switch reading this table sends horizontal to case 1 and sends vertical, left at 0, to
      // its default branch.
      directions[ZPDirection.horizontal.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$zoho$platform$ui$component$list$ListLayoutType = directions;
  }
}
