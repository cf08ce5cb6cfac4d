/*
 * Builds a table from each ZPChipViewAlignment ordinal to a case number: start 1, center 2, end 3,
 * top 4, bottom 5. A switch reads table[alignment.ordinal()], so center yields 2, and the slots
 * for any other constant stay 0.
 */
package app.ui.lazylist;

import com.zoho.desk.platform.proto.ui.item.ZPChipViewProperty;

public abstract class ChipAlignmentSwitchMap {
  public static final int[] $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPChipViewProperty$ZPChipViewAlignment;

  static {
    int[] alignments = new int[ZPChipViewProperty.ZPChipViewAlignment.values().length];
    // Each write sits in its own try, so a constant that is absent at run time raises
    // NoSuchFieldError and skips only its own entry.
    try {
      alignments[ZPChipViewProperty.ZPChipViewAlignment.start.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      alignments[ZPChipViewProperty.ZPChipViewAlignment.center.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      alignments[ZPChipViewProperty.ZPChipViewAlignment.end.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      alignments[ZPChipViewProperty.ZPChipViewAlignment.top.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      alignments[ZPChipViewProperty.ZPChipViewAlignment.bottom.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPChipViewProperty$ZPChipViewAlignment = alignments;
  }
}
