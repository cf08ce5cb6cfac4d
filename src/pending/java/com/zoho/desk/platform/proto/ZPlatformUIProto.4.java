package com.zoho.desk.platform.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.FloatValue;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ZPlatformUIProto {
  public  static final class ZPChartStyle extends
      GeneratedMessageLite<ZPChartStyle, ZPChartStyle.Builder> implements
      ZPChartStyleOrBuilder {
    public enum ZPChartType
        implements Internal.EnumLite {
      lineChart(0),
      barChart(1),
      pieChart(2),
      dialChart(3),
      progressChart(4),
      verticalProgressChart(5),
      percentageBarChart(6),
      UNRECOGNIZED(-1),
      ;

      public static final int lineChart_VALUE = 0;
      public static final int barChart_VALUE = 1;
      public static final int pieChart_VALUE = 2;
      public static final int dialChart_VALUE = 3;
      public static final int progressChart_VALUE = 4;
      public static final int verticalProgressChart_VALUE = 5;
      public static final int percentageBarChart_VALUE = 6;


      @Override
      public final int getNumber() {
        // UNRECOGNIZED has no number of its own (-1 is never a valid value), so asking for it
        // fails rather than writing -1.
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return number;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ZPChartType valueOf(int value) {
        // Same result as forNumber, including null for unknown numbers.
        return forNumber(value);
      }

      public static ZPChartType forNumber(int value) {
        switch (value) {
          case 0: return lineChart;
          case 1: return barChart;
          case 2: return pieChart;
          case 3: return dialChart;
          case 4: return progressChart;
          case 5: return verticalProgressChart;
          case 6: return percentageBarChart;
          // Unknown numbers give null, not UNRECOGNIZED; callers must handle null themselves.
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<ZPChartType>
          internalGetValueMap() {
        return valueMap;
      }
      public static final Internal.EnumLiteMap<
          ZPChartType> valueMap = new Internal.EnumLiteMap<ZPChartType>() {
                @Override
                public ZPChartType findValueByNumber(int number) {
                  return ZPChartType.forNumber(number);
                }
              };

      public static Internal.EnumVerifier internalGetVerifier() {
        return ZPChartTypeVerifier.INSTANCE;
      }

      public final int number;

      ZPChartType(int value) {
        this.number = value;
      }

      public static final class ZPChartTypeVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new ZPChartTypeVerifier();

        @Override
        public boolean isInRange(int number) {
          // True only for 0 through 6; anything else is treated as an unknown chart type.
          return ZPChartType.forNumber(number) != null;
        }
      }
    }

    public enum ZPLabelOrientation
        implements Internal.EnumLite {
      straight(0),
      leftSlanted(1),
      rightSlanted(2),
      UNRECOGNIZED(-1),
      ;

      public static final int straight_VALUE = 0;
      public static final int leftSlanted_VALUE = 1;
      public static final int rightSlanted_VALUE = 2;


      @Override
      public final int getNumber() {
        // UNRECOGNIZED stands for any number not listed above and has no number to write.
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return number;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ZPLabelOrientation valueOf(int value) {
        return forNumber(value);
      }

      public static ZPLabelOrientation forNumber(int value) {
        switch (value) {
          case 0: return straight;
          case 1: return leftSlanted;
          case 2: return rightSlanted;
          // Unknown numbers give null; getLabelOrientation turns that into UNRECOGNIZED.
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<ZPLabelOrientation>
          internalGetValueMap() {
        return valueMap;
      }
      public static final Internal.EnumLiteMap<
          ZPLabelOrientation> valueMap = new Internal.EnumLiteMap<ZPLabelOrientation>() {
                @Override
                public ZPLabelOrientation findValueByNumber(int number) {
                  return ZPLabelOrientation.forNumber(number);
                }
              };

      public static Internal.EnumVerifier internalGetVerifier() {
        return ZPLabelOrientationVerifier.INSTANCE;
      }

      public final int number;

      ZPLabelOrientation(int value) {
        this.number = value;
      }

      public static final class ZPLabelOrientationVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new ZPLabelOrientationVerifier();

        @Override
        public boolean isInRange(int number) {
          // True only for 0, 1 and 2.
          return ZPLabelOrientation.forNumber(number) != null;
        }
      }
    }

    private int chartType_;
    @Override public int getChartTypeValue() {
      return chartType_;
    }
    @Override public ZPChartType getChartType() {
      ZPChartType result = ZPChartType.forNumber(chartType_);
      // Numbers outside 0..6 read as UNRECOGNIZED here, while getChartTypeValue still returns the
      // stored raw number, so an unknown value survives a read and re-set through the int
      // accessors.
      return result == null ? ZPChartType.UNRECOGNIZED : result;
    }
    private void setChartType(ZPChartType value) {
      // Throws NullPointerException on null. Passing UNRECOGNIZED also throws, from getNumber.
      value.getClass();
      chartType_ = value.getNumber();
    }
    private void setChartTypeValue(int value) {
      // Accepts any int without range checks; an unlisted number then reads back as UNRECOGNIZED
      // from getChartType.
      this.chartType_ = value;
    }

    private FloatValue elementWidth_;
    @Override
    public boolean hasElementWidth() {
      return elementWidth_ != null;
    }
    @Override
    public FloatValue getElementWidth() {
      // An unset width reads as the default instance; use hasElementWidth to tell it apart from a
      // width set explicitly.
      return elementWidth_ == null ? FloatValue.getDefaultInstance() : elementWidth_;
    }
    // Merges into the current value, or takes the given one when none is set yet.
    private void mergeElementWidth(FloatValue value) {
      // Null is rejected here, before the current value is read.
      value.getClass();
      FloatValue current = this.elementWidth_;
      // When nothing is set, or only the shared default is held, the given message is stored by
      // reference rather than merged, so the shared default is never used as a merge target.
      // Otherwise a new merged message is built; buildPartial skips the initialization check.
      this.elementWidth_ = current != null && current != FloatValue.getDefaultInstance()
          ? (FloatValue) ((FloatValue.Builder) FloatValue.newBuilder(this.elementWidth_).mergeFrom(value))
          .buildPartial() : value;
    }

    private ZPChartSpacing chartSpacing_;
    @Override
    public boolean hasChartSpacing() {
      return chartSpacing_ != null;
    }
    @Override
    public ZPChartSpacing getChartSpacing() {
      return chartSpacing_ == null ? ZPChartSpacing.getDefaultInstance() : chartSpacing_;
    }
    // Merges into the current value, or takes the given one when none is set yet.
    private void mergeChartSpacing(ZPChartSpacing value) {
      value.getClass();
      ZPChartSpacing current = this.chartSpacing_;
      this.chartSpacing_ = current != null && current != ZPChartSpacing.getDefaultInstance()
          ? (ZPChartSpacing) ((ZPChartSpacing.Builder) ZPChartSpacing.newBuilder(this.chartSpacing_)
          .mergeFrom(value)).buildPartial() : value;
    }

    /**
     * Starts as the empty string and the setter rejects null, so this field is never null.
     */
    private String conditionalChartState_ = "";
    @Override
    public String getConditionalChartState() {
      return conditionalChartState_;
    }
    @Override
    public ByteString
        getConditionalChartStateBytes() {
      // Encodes to UTF-8 on every call and returns a new ByteString each time; cache the result if
      // it is read repeatedly.
      return ByteString.copyFromUtf8(
          conditionalChartState_);
    }
    private void setConditionalChartState(String value) {
      // Throws NullPointerException on null; use clearConditionalChartState to reset to the empty
      // string.
      value.getClass();
      this.conditionalChartState_ = value;
    }

    private int labelOrientation_;
    @Override public int getLabelOrientationValue() {
      return labelOrientation_;
    }
    @Override public ZPLabelOrientation getLabelOrientation() {
      // Numbers outside 0..2 read as UNRECOGNIZED; getLabelOrientationValue keeps the raw number.
      ZPLabelOrientation result = ZPLabelOrientation.forNumber(labelOrientation_);
      return result == null ? ZPLabelOrientation.UNRECOGNIZED : result;
    }
    private void setLabelOrientation(ZPLabelOrientation value) {
      value.getClass();
      labelOrientation_ = value.getNumber();
    }
    private void setLabelOrientationValue(int value) {
      // Accepts any int, including ones that later read back as UNRECOGNIZED.
      this.labelOrientation_ = value;
    }

    private ZPAngle angle_;
    @Override
    public boolean hasAngle() {
      return angle_ != null;
    }
    @Override
    public ZPAngle getAngle() {
      return angle_ == null ? ZPAngle.getDefaultInstance() : angle_;
    }
    // Merges into the current value, or takes the given one when none is set yet.
    private void mergeAngle(ZPAngle value) {
      value.getClass();
      ZPAngle current = this.angle_;
      this.angle_ = current != null && current != ZPAngle.getDefaultInstance()
          ? (ZPAngle) ((ZPAngle.Builder) ZPAngle.newBuilder(this.angle_).mergeFrom(value)).buildPartial()
          : value;
    }

    private ZPChartGridHLineStyle bgGridHLineStyle_;
    @Override
    public boolean hasBgGridHLineStyle() {
      return bgGridHLineStyle_ != null;
    }
    @Override
    public ZPChartGridHLineStyle getBgGridHLineStyle() {
      return bgGridHLineStyle_ == null ? ZPChartGridHLineStyle.getDefaultInstance() : bgGridHLineStyle_;
    }
    // Merges into the current value, or takes the given one when none is set yet.
    private void mergeBgGridHLineStyle(ZPChartGridHLineStyle value) {
      value.getClass();
      ZPChartGridHLineStyle current = this.bgGridHLineStyle_;
      this.bgGridHLineStyle_ = current != null
          && current != ZPChartGridHLineStyle.getDefaultInstance()
          ? (ZPChartGridHLineStyle) ((ZPChartGridHLineStyle.Builder) ZPChartGridHLineStyle.newBuilder(this.bgGridHLineStyle_)
          .mergeFrom(value)).buildPartial() : value;
    }

    /**
     * Has no has-method, so an unset flag and an explicit false read the same; the same holds for
     * showHAxis_ and showVAxis_.
     */
    private boolean showIndicator_;
    @Override
    public boolean getShowIndicator() {
      return showIndicator_;
    }
    private void setShowIndicator(boolean value) {
      this.showIndicator_ = value;
    }

    private boolean showHAxis_;
    @Override
    public boolean getShowHAxis() {
      return showHAxis_;
    }
    private void setShowHAxis(boolean value) {
      this.showHAxis_ = value;
    }

    private boolean showVAxis_;
    @Override
    public boolean getShowVAxis() {
      return showVAxis_;
    }
    private void setShowVAxis(boolean value) {
      this.showVAxis_ = value;
    }

    public static Parser<ZPChartStyle> parser() {
      // Parsing goes through the default instance, so it must be initialized before this is
      // called; static initialization of the class guarantees that.
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<ZPChartStyle, Builder> implements
        ZPChartStyleOrBuilder {
      public Builder() {
        // Starts from the shared default instance; every mutator below calls copyOnWrite first so
        // that instance is never changed in place.
        super(DEFAULT_INSTANCE);
      }

      @Override
      public int getChartTypeValue() {
        return instance.getChartTypeValue();
      }
      public Builder setChartTypeValue(int value) {
        // copyOnWrite must come before the write, so a message already built from this builder
        // keeps its values.
        copyOnWrite();
        instance.setChartTypeValue(value);
        return this;
      }
      @Override
      public ZPChartType getChartType() {
        return instance.getChartType();
      }
      public Builder setChartType(ZPChartType value) {
        copyOnWrite();
        instance.setChartType(value);
        return this;
      }
      public Builder clearChartType() {
        copyOnWrite();
        instance.clearChartType();
        return this;
      }

      @Override
      public boolean hasElementWidth() {
        return instance.hasElementWidth();
      }
      @Override
      public FloatValue getElementWidth() {
        return instance.getElementWidth();
      }
      /**
       * Replaces any current width outright; mergeElementWidth combines it with the existing value
       * instead.
       */
      public Builder setElementWidth(FloatValue value) {
        copyOnWrite();
        instance.setElementWidth(value);
        return this;
      }
      public Builder setElementWidth(
          FloatValue.Builder builderForValue) {
        copyOnWrite();
        instance.setElementWidth(builderForValue);
        return this;
      }
      /**
       * If no width is set, the argument itself becomes the field value rather than a merged copy.
       */
      public Builder mergeElementWidth(FloatValue value) {
        copyOnWrite();
        instance.mergeElementWidth(value);
        return this;
      }
      public Builder clearElementWidth() {  copyOnWrite();
        instance.clearElementWidth();
        return this;
      }

      @Override
      public boolean hasChartSpacing() {
        return instance.hasChartSpacing();
      }
      @Override
      public ZPChartSpacing getChartSpacing() {
        return instance.getChartSpacing();
      }
      public Builder setChartSpacing(ZPChartSpacing value) {
        copyOnWrite();
        instance.setChartSpacing(value);
        return this;
      }
      public Builder setChartSpacing(
          ZPChartSpacing.Builder builderForValue) {
        copyOnWrite();
        instance.setChartSpacing(builderForValue);
        return this;
      }
      /**
       * Same rule as mergeElementWidth: with no spacing set, the argument is stored as given.
       */
      public Builder mergeChartSpacing(ZPChartSpacing value) {
        copyOnWrite();
        instance.mergeChartSpacing(value);
        return this;
      }
      public Builder clearChartSpacing() {
        copyOnWrite();
        instance.clearChartSpacing();
        return this;
      }

      @Override
      public String getConditionalChartState() {
        return instance.getConditionalChartState();
      }
      public Builder setConditionalChartState(
          String value) {
        copyOnWrite();
        instance.setConditionalChartState(value);
        return this;
      }
      @Override
      public ByteString
          getConditionalChartStateBytes() {
        return instance.getConditionalChartStateBytes();
      }
      public Builder setConditionalChartStateBytes(
          ByteString value) {
        copyOnWrite();
        instance.setConditionalChartStateBytes(value);
        return this;
      }
      public Builder clearConditionalChartState() {  copyOnWrite();
        instance.clearConditionalChartState();
        return this;
      }

      @Override
      public int getLabelOrientationValue() {
        return instance.getLabelOrientationValue();
      }
      public Builder setLabelOrientationValue(int value) {
        copyOnWrite();
        instance.setLabelOrientationValue(value);
        return this;
      }
      @Override
      public ZPLabelOrientation getLabelOrientation() {
        return instance.getLabelOrientation();
      }
      public Builder setLabelOrientation(ZPLabelOrientation value) {
        copyOnWrite();
        instance.setLabelOrientation(value);
        return this;
      }
      public Builder clearLabelOrientation() {
        copyOnWrite();
        instance.clearLabelOrientation();
        return this;
      }

      @Override
      public boolean hasAngle() {
        return instance.hasAngle();
      }
      @Override
      public ZPAngle getAngle() {
        return instance.getAngle();
      }
      public Builder setAngle(ZPAngle value) {
        copyOnWrite();
        instance.setAngle(value);
        return this;
      }
      public Builder setAngle(
          ZPAngle.Builder builderForValue) {
        copyOnWrite();
        instance.setAngle(builderForValue);
        return this;
      }
      /**
       * With no angle set, the argument is stored as given; otherwise the two are merged field by
       * field.
       */
      public Builder mergeAngle(ZPAngle value) {
        copyOnWrite();
        instance.mergeAngle(value);
        return this;
      }
      public Builder clearAngle() {
        copyOnWrite();
        instance.clearAngle();
        return this;
      }

      @Override
      public boolean hasBgGridHLineStyle() {
        return instance.hasBgGridHLineStyle();
      }
      @Override
      public ZPChartGridHLineStyle getBgGridHLineStyle() {
        return instance.getBgGridHLineStyle();
      }
      public Builder setBgGridHLineStyle(ZPChartGridHLineStyle value) {
        copyOnWrite();
        instance.setBgGridHLineStyle(value);
        return this;
      }
      public Builder setBgGridHLineStyle(
          ZPChartGridHLineStyle.Builder builderForValue) {
        copyOnWrite();
        instance.setBgGridHLineStyle(builderForValue);
        return this;
      }
      /**
       * With no grid line style set, the argument is stored as given; otherwise a merged copy
       * replaces it.
       */
      public Builder mergeBgGridHLineStyle(ZPChartGridHLineStyle value) {
        copyOnWrite();
        instance.mergeBgGridHLineStyle(value);
        return this;
      }
      public Builder clearBgGridHLineStyle() {
        copyOnWrite();
        instance.clearBgGridHLineStyle();
        return this;
      }

      @Override
      public boolean getShowIndicator() {
        return instance.getShowIndicator();
      }
      public Builder setShowIndicator(boolean value) {
        copyOnWrite();
        instance.setShowIndicator(value);
        return this;
      }
      public Builder clearShowIndicator() {
        copyOnWrite();
        instance.clearShowIndicator();
        return this;
      }

      @Override
      public boolean getShowHAxis() {
        return instance.getShowHAxis();
      }
      public Builder setShowHAxis(boolean value) {
        copyOnWrite();
        instance.setShowHAxis(value);
        return this;
      }
      public Builder clearShowHAxis() {
        copyOnWrite();
        instance.clearShowHAxis();
        return this;
      }

      @Override
      public boolean getShowVAxis() {
        return instance.getShowVAxis();
      }
      public Builder setShowVAxis(boolean value) {
        copyOnWrite();
        instance.setShowVAxis(value);
        return this;
      }
      public Builder clearShowVAxis() {
        copyOnWrite();
        instance.clearShowVAxis();
        return this;
      }
    }

    /**
     * Shared by parser(), every new Builder and the unset checks in the merge methods; it must
     * never be mutated.
     */
    private static final ZPChartStyle DEFAULT_INSTANCE = new ZPChartStyle();
  }

  /**
   * Implemented by both the message and its Builder, so read-only code can take either.
   */
  public interface ZPChartStyleOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * Raw stored number, which may lie outside the known chart types.
     */
    int getChartTypeValue();
    /**
     * Never null: unknown numbers come back as UNRECOGNIZED.
     */
    ZPlatformUIProto.ZPChartStyle.ZPChartType getChartType();

    /**
     * False means unset; getElementWidth then still returns a non-null default.
     */
    boolean hasElementWidth();
    FloatValue getElementWidth();

    boolean hasChartSpacing();
    ZPChartSpacing getChartSpacing();

    /**
     * Never null; unset reads as the empty string.
     */
    String getConditionalChartState();
    ByteString
        getConditionalChartStateBytes();

    int getLabelOrientationValue();
    ZPlatformUIProto.ZPChartStyle.ZPLabelOrientation getLabelOrientation();

    boolean hasAngle();
    ZPAngle getAngle();

    boolean hasBgGridHLineStyle();
    ZPChartGridHLineStyle getBgGridHLineStyle();

    boolean getShowIndicator();

    boolean getShowHAxis();

    boolean getShowVAxis();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
}
