/*
 * Fills a table that maps ZPDirection ordinals to case numbers, vertical 1 and horizontal 2, and
 * publishes it in the static field. Class loading also fills a second array sized by ListViewType.
 */
package app.ui.lazylist;

import com.zoho.desk.platform.proto.ui.item.ZPDirection;
import com.zoho.platform.ui.component.list.ListViewType;

public abstract class DirectionSwitchMap {
  public static final int[] $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPDirection;

  static {
    int[] directions = new int[ZPDirection.values().length];
    // A missing constant raises NoSuchFieldError, which is caught so that the other entry is still
    // written.
    try {
      directions[ZPDirection.vertical.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      directions[ZPDirection.horizontal.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPDirection = directions;
    // Indices 0 to 4 are written directly, so ListViewType needs at least five constants or class
    // loading throws ArrayIndexOutOfBoundsException.
    int[] itemTypes = new int[ListViewType.values().length];
    // Slot k receives k plus one, so index 0 holds 1 and index 4 holds 5.
    try {
      itemTypes[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      itemTypes[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      itemTypes[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      itemTypes[3] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      itemTypes[4] = 5;
    } catch (NoSuchFieldError e) {}
  }
}
