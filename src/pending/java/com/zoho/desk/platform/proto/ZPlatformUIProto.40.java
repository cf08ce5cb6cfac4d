package com.zoho.desk.platform.proto;

import com.google.protobuf.Internal;

/**
 * Groups the UI enums. Each one follows the same pattern: fixed numbers, a forNumber lookup that
 * yields null when a number is unknown, and a verifier built on that lookup.
 */
public final class ZPlatformUIProto {
  public enum ZPInputType
          implements Internal.EnumLite {
    text(0),
    number(1),
    email(2),
    web(3),
    datePicker(4),
    dateTimePicker(5),
    picker(6),
    phone(7),
    percent(8),
    decimal(9),
    currency(10),
    /**
     * Declared with -1 so that it never collides with a real value. forNumber never returns it.
     */
    UNRECOGNIZED(-1);
    /**
     * These constants must equal the constructor arguments above, because switch cases and callers
     * may use either form.
     */
    public static final int text_VALUE = 0;
    public static final int number_VALUE = 1;
    public static final int email_VALUE = 2;
    public static final int web_VALUE = 3;
    public static final int datePicker_VALUE = 4;
    public static final int dateTimePicker_VALUE = 5;
    public static final int picker_VALUE = 6;
    public static final int phone_VALUE = 7;
    public static final int percent_VALUE = 8;
    public static final int decimal_VALUE = 9;
    public static final int currency_VALUE = 10;
    @java.lang.Override
    public final int getNumber() {
      // Calling this on UNRECOGNIZED throws, because -1 is only a placeholder for a number this
      // build does not know and must never be written back out as a real value.
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Kept only as an alias of forNumber, with the same null result for unknown numbers.
     */
    @java.lang.Deprecated
    public static ZPInputType valueOf(int value) {
      return forNumber(value);
    }
    
    /**
     * Maps an encoded number back to a constant, so every case must agree with the constant's
     * constructor argument and its _VALUE field. Renumbering a constant changes how already
     * encoded data is read.
     */
    public static ZPInputType forNumber(int value) {
      switch (value) {
        case 0: return text;
        case 1: return number;
        case 2: return email;
        case 3: return web;
        case 4: return datePicker;
        case 5: return dateTimePicker;
        case 6: return picker;
        case 7: return phone;
        case 8: return percent;
        case 9: return decimal;
        case 10: return currency;
        // Unknown numbers, including -1, return null rather than UNRECOGNIZED. For example,
        // forNumber(10) gives currency but forNumber(11) gives null, so callers must check for
        // null.
        default: return null;
      }
    }
    /**
     * A single shared lookup that delegates to forNumber. It holds no state, so one instance
     * serves all callers.
     */
    public static final Internal.EnumLiteMap valueMap =
            new Internal.EnumLiteMap() {
              @java.lang.Override
              public ZPInputType findValueByNumber(int number) {
                return ZPInputType.forNumber(number);
              }
            };

    public static Internal.EnumLiteMap internalGetValueMap() {
      return valueMap;
    }
    public static Internal.EnumVerifier internalGetVerifier() {
      return ZPInputTypeVerifier.instance;
    }
    /**
     * Its range check is defined by forNumber, so adding a case there automatically widens what
     * counts as valid here.
     */
    public static final class ZPInputTypeVerifier implements
            Internal.EnumVerifier {
      public static final Internal.EnumVerifier
              instance = new ZPInputTypeVerifier();

      @java.lang.Override
      public boolean isInRange(int number) {
        // Valid means forNumber knows the number. isInRange(-1) is false even though UNRECOGNIZED
        // carries -1.
        return ZPInputType.forNumber(number) != null;
      }
    }

    /**
     * In this enum the field is called value, while the other enums here call it number. getNumber
     * returns it for every constant except UNRECOGNIZED.
     */
    public final int value;

    ZPInputType(int value) {
      this.value = value;
    }

  }

  /**
   * Numbered 0 to 27 with no gaps. A new item type needs a constant, a _VALUE field and a
   * forNumber case, all with the same new number.
   */
  public enum ZPItemType
          implements Internal.EnumLite {
    hStack(0),
    vStack(1),
    zStack(2),
    label(3),
    button(4),
    textInput(5),
    materialTextInput(6),
    textView(7),
    iconView(8),
    imageView(9),
    separatorView(10),
    webView(11),
    scrollView(12),
    listView(13),
    popUpView(14),
    progressView(15),
    checkBoxView(16),
    chartView(17),
    tabLayoutViewPager(18),
    tabView(19),
    tabViewIndicator(20),
    loader(21),
    rightBarButton(22),
    leftBarButton(23),
    mapView(24),
    mapAccessoryView(25),
    pickerView(26),
    slider(27),
    UNRECOGNIZED(-1);
    public static final int hStack_VALUE = 0;
    public static final int vStack_VALUE = 1;
    public static final int zStack_VALUE = 2;
    public static final int label_VALUE = 3;
    public static final int button_VALUE = 4;
    public static final int textInput_VALUE = 5;
    public static final int materialTextInput_VALUE = 6;
    public static final int textView_VALUE = 7;
    public static final int iconView_VALUE = 8;
    public static final int imageView_VALUE = 9;
    public static final int separatorView_VALUE = 10;
    public static final int webView_VALUE = 11;
    public static final int scrollView_VALUE = 12;
    public static final int listView_VALUE = 13;
    public static final int popUpView_VALUE = 14;
    public static final int progressView_VALUE = 15;
    public static final int checkBoxView_VALUE = 16;
    public static final int chartView_VALUE = 17;
    public static final int tabLayoutViewPager_VALUE = 18;
    public static final int tabView_VALUE = 19;
    public static final int tabViewIndicator_VALUE = 20;
    public static final int loader_VALUE = 21;
    public static final int rightBarButton_VALUE = 22;
    public static final int leftBarButton_VALUE = 23;
    public static final int mapView_VALUE = 24;
    public static final int mapAccessoryView_VALUE = 25;
    public static final int pickerView_VALUE = 26;
    public static final int slider_VALUE = 27;
    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
      }
      return number;
    }

    @java.lang.Deprecated
    public static ZPItemType valueOf(int value) {
      return forNumber(value);
    }
    
    public static ZPItemType forNumber(int value) {
      switch (value) {
        case 0: return hStack;
        case 1: return vStack;
        case 2: return zStack;
        case 3: return label;
        case 4: return button;
        case 5: return textInput;
        case 6: return materialTextInput;
        case 7: return textView;
        case 8: return iconView;
        case 9: return imageView;
        case 10: return separatorView;
        case 11: return webView;
        case 12: return scrollView;
        case 13: return listView;
        case 14: return popUpView;
        case 15: return progressView;
        case 16: return checkBoxView;
        case 17: return chartView;
        case 18: return tabLayoutViewPager;
        case 19: return tabView;
        case 20: return tabViewIndicator;
        case 21: return loader;
        case 22: return rightBarButton;
        case 23: return leftBarButton;
        case 24: return mapView;
        case 25: return mapAccessoryView;
        case 26: return pickerView;
        case 27: return slider;
        // Any number above 27 or below 0 falls through to this case and returns null.
        default: return null;
      }
    }
    public static final Internal.EnumLiteMap valueMap =
            new Internal.EnumLiteMap() {
              @java.lang.Override
              public ZPItemType findValueByNumber(int number) {
                return ZPItemType.forNumber(number);
              }
            };

    public static Internal.EnumLiteMap internalGetValueMap() {
      return valueMap;
    }
    public static Internal.EnumVerifier internalGetVerifier() {
      return ZPItemTypeVerifier.instance;
    }
    public static final class ZPItemTypeVerifier implements
            Internal.EnumVerifier {
      public static final Internal.EnumVerifier
              instance = new ZPItemTypeVerifier();

      @java.lang.Override
      public boolean isInRange(int number) {
        return ZPItemType.forNumber(number) != null;
      }
    }

    /**
     * This holds the encoded number that getNumber returns.
     */
    public final int number;

    ZPItemType(int value) {
      this.number = value;
    }

  }

  /**
   * Only 0 and 1 are valid here, so isInRange is false for every other number.
   */
  public enum ZPActionDataType
          implements Internal.EnumLite {
    index(0),
    offset(1),
    UNRECOGNIZED(-1);
    public static final int index_VALUE = 0;
    public static final int offset_VALUE = 1;
    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
      }
      return number;
    }

    @java.lang.Deprecated
    public static ZPActionDataType valueOf(int value) {
      return forNumber(value);
    }
    
    public static ZPActionDataType forNumber(int value) {
      switch (value) {
        case 0: return index;
        case 1: return offset;
        default: return null;
      }
    }
    public static final Internal.EnumLiteMap valueMap =
            new Internal.EnumLiteMap() {
              @java.lang.Override
              public ZPActionDataType findValueByNumber(int number) {
                return ZPActionDataType.forNumber(number);
              }
            };

    public static Internal.EnumLiteMap internalGetValueMap() {
      return valueMap;
    }
    public static Internal.EnumVerifier internalGetVerifier() {
      return ZPActionDataTypeVerifier.instance;
    }
    public static final class ZPActionDataTypeVerifier implements
            Internal.EnumVerifier {
      public static final Internal.EnumVerifier
              instance = new ZPActionDataTypeVerifier();

      @java.lang.Override
      public boolean isInRange(int number) {
        return ZPActionDataType.forNumber(number) != null;
      }
    }

    public final int number;

    ZPActionDataType(int value) {
      this.number = value;
    }

  }

  /**
   * vertical is 0, which makes it the value an unset field decodes to.
   */
  public enum ZPDirection
          implements Internal.EnumLite {
    vertical(0),
    horizontal(1),
    UNRECOGNIZED(-1);
    public static final int vertical_VALUE = 0;
    public static final int horizontal_VALUE = 1;
    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
      }
      return number;
    }

    @java.lang.Deprecated
    public static ZPDirection valueOf(int value) {
      return forNumber(value);
    }
    
    public static ZPDirection forNumber(int value) {
      switch (value) {
        case 0: return vertical;
        case 1: return horizontal;
        default: return null;
      }
    }
    public static final Internal.EnumLiteMap valueMap =
            new Internal.EnumLiteMap() {
              @java.lang.Override
              public ZPDirection findValueByNumber(int number) {
                return ZPDirection.forNumber(number);
              }
            };

    public static Internal.EnumLiteMap internalGetValueMap() {
      return valueMap;
    }
    public static Internal.EnumVerifier internalGetVerifier() {
      return ZPDirectionVerifier.instance;
    }
    public static final class ZPDirectionVerifier implements
            Internal.EnumVerifier {
      public static final Internal.EnumVerifier
              instance = new ZPDirectionVerifier();

      @java.lang.Override
      public boolean isInRange(int number) {
        return ZPDirection.forNumber(number) != null;
      }
    }

    public final int number;

    ZPDirection(int value) {
      this.number = value;
    }

  }

  /**
   * none is 0, so an unset alignment reads as none rather than as one of the named sides. Any
   * number from 7 upward maps to null.
   */
  public enum ZPAlignment
          implements Internal.EnumLite {
    none(0),
    left(1),
    right(2),
    center(3),
    justified(4),
    top(5),
    bottom(6),
    UNRECOGNIZED(-1);
    public static final int none_VALUE = 0;
    public static final int left_VALUE = 1;
    public static final int right_VALUE = 2;
    public static final int center_VALUE = 3;
    public static final int justified_VALUE = 4;
    public static final int top_VALUE = 5;
    public static final int bottom_VALUE = 6;
    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
      }
      return number;
    }

    @java.lang.Deprecated
    public static ZPAlignment valueOf(int value) {
      return forNumber(value);
    }
    
    public static ZPAlignment forNumber(int value) {
      switch (value) {
        case 0: return none;
        case 1: return left;
        case 2: return right;
        case 3: return center;
        case 4: return justified;
        case 5: return top;
        case 6: return bottom;
        default: return null;
      }
    }
    public static final Internal.EnumLiteMap valueMap =
            new Internal.EnumLiteMap() {
              @java.lang.Override
              public ZPAlignment findValueByNumber(int number) {
                return ZPAlignment.forNumber(number);
              }
            };

    public static Internal.EnumLiteMap internalGetValueMap() {
      return valueMap;
    }
    public static Internal.EnumVerifier internalGetVerifier() {
      return ZPAlignmentVerifier.instance;
    }
    public static final class ZPAlignmentVerifier implements
            Internal.EnumVerifier {
      public static final Internal.EnumVerifier
              instance = new ZPAlignmentVerifier();

      @java.lang.Override
      public boolean isInRange(int number) {
        return ZPAlignment.forNumber(number) != null;
      }
    }

    public final int number;

    ZPAlignment(int value) {
      this.number = value;
    }

  }
}
