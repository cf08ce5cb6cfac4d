package com.zoho.desk.platform.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

/**
 * This is an outer holder class for the UI style messages. It is never instantiated itself.
 */
public final class ZPlatformUIProto {
  /**
   * Protobuf type {@code ZPItemStyle}
   */
  public static final class ZPItemStyle extends
      GeneratedMessageLite<ZPItemStyle, ZPItemStyle.Builder> implements
      ZPItemStyleOrBuilder {
    private ZPBorderStyle borderStyle_;
    private ZPButtonStyle buttonStyle_;
    private ZPChartStyle chartStyle_;
    private ZPCheckBoxStyle checkBoxStyle_;
    private ZPItemCornerRadius cornerRadius_;
    private ZPGradientStyle gradientStyle_;
    private ZPImageStyle imageStyle_;
    private ZPLineStyle lineStyle_;
    private ZPListStyle listStyle_;
    private ZPMapAccessoryStyle mapAccessoryStyle_;
    private ZPPickerStyle pickerStyle_;
    private ZPScrollStyle scrollStyle_;
    private ZPListSectionStyle sectionStyle_;
    private ZPShadowStyle shadowStyle_;
    private ZPTabViewStyle tabViewStyle_;
    private ZPTextStyle textStyle_;
    /**
     * This starts as the empty string, so an unset tint colour id reads as "" rather than null.
     */
    private String tintColorId_ = "";


    @Override
    public boolean hasListStyle() {
      // Presence is tracked only by whether the field is null. A sub-style that was set to an
      // empty message still reports true here, while a cleared one reports false.
      return listStyle_ != null;
    }

    @Override
    public boolean hasSectionStyle() {
      return sectionStyle_ != null;
    }
    @Override
    public ZPListSectionStyle getSectionStyle() {
      // This never returns null. When the field is unset, the shared empty ZPListSectionStyle
      // comes back, so an unset style reads the same as one set to all defaults. Call
      // hasSectionStyle() to tell the two apart. The other sub-style getters in this class work
      // the same way.
      return sectionStyle_ == null ? ZPListSectionStyle.getDefaultInstance() : sectionStyle_;
    }

    @Override
    public boolean hasTextStyle() {
      return textStyle_ != null;
    }
    @Override
    public ZPTextStyle getTextStyle() {
      return textStyle_ == null ? ZPTextStyle.getDefaultInstance() : textStyle_;
    }

    @Override
    public boolean hasCornerRadius() {
      return cornerRadius_ != null;
    }

    @Override
    public boolean hasShadowStyle() {
      return shadowStyle_ != null;
    }
    @Override
    public ZPShadowStyle getShadowStyle() {
      return shadowStyle_ == null ? ZPShadowStyle.getDefaultInstance() : shadowStyle_;
    }

    @Override
    public boolean hasGradientStyle() {
      return gradientStyle_ != null;
    }

    @Override
    public boolean hasBorderStyle() {
      return borderStyle_ != null;
    }

    @Override
    public boolean hasButtonStyle() {
      return buttonStyle_ != null;
    }

    /**
     * @return The tintColorId.
     */
    @Override
    public String getTintColorId() {
      return tintColorId_;
    }
    /**
     * @return The bytes for tintColorId.
     */
    @Override
    public ByteString
        getTintColorIdBytes() {
      // A new ByteString is encoded from the string on every call, so callers that need the bytes
      // repeatedly should keep the result. When the id is empty, the result is an empty
      // ByteString.
      return ByteString.copyFromUtf8(tintColorId_);
    }

    @Override
    public boolean hasPickerStyle() {
      return pickerStyle_ != null;
    }
    @Override
    public ZPPickerStyle getPickerStyle() {
      return pickerStyle_ == null ? ZPPickerStyle.getDefaultInstance() : pickerStyle_;
    }

    @Override
    public boolean hasLineStyle() {
      return lineStyle_ != null;
    }

    @Override
    public boolean hasCheckBoxStyle() {
      return checkBoxStyle_ != null;
    }

    @Override
    public boolean hasImageStyle() {
      return imageStyle_ != null;
    }

    @Override
    public boolean hasTabViewStyle() {
      return tabViewStyle_ != null;
    }
    @Override
    public ZPTabViewStyle getTabViewStyle() {
      return tabViewStyle_ == null ? ZPTabViewStyle.getDefaultInstance() : tabViewStyle_;
    }

    @Override
    public boolean hasScrollStyle() {
      return scrollStyle_ != null;
    }
    @Override
    public ZPScrollStyle getScrollStyle() {
      return scrollStyle_ == null ? ZPScrollStyle.getDefaultInstance() : scrollStyle_;
    }

    @Override
    public boolean hasChartStyle() {
      return chartStyle_ != null;
    }

    @Override
    public boolean hasMapAccessoryStyle() {
      return mapAccessoryStyle_ != null;
    }
    @Override
    public ZPMapAccessoryStyle getMapAccessoryStyle() {
      return mapAccessoryStyle_ == null ? ZPMapAccessoryStyle.getDefaultInstance() : mapAccessoryStyle_;
    }

    /**
     * The separator type is kept as the raw wire number rather than as the enum. This lets a value
     * this build does not know survive a read and a re-serialise unchanged. 0 is its value until
     * something sets it.
     */
    private int separatorType_;
    /**
     * @return The enum numeric value on the wire for separatorType.
     */
    @Override
    public int getSeparatorTypeValue() {
      // Returns the stored number as is, even when no enum constant matches it. Use this rather
      // than getSeparatorType() when unknown values must be passed on or written back.
      return separatorType_;
    }
    /**
     * @return The separatorType.
     */
    @Override
    public ZPSeparatorType getSeparatorType() {
      ZPSeparatorType result = ZPSeparatorType.forNumber(separatorType_);
      // forNumber yields null for a number that no ZPSeparatorType constant declares. Such a
      // number is mapped to UNRECOGNIZED rather than returned as null, so callers can switch on
      // the result without a null check. For example, a stored 99 with no matching constant gives
      // UNRECOGNIZED here, while getSeparatorTypeValue() still returns 99.
      return result == null ? ZPSeparatorType.UNRECOGNIZED : result;
    }


    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ZPItemStyle, Builder> implements
        ZPItemStyleOrBuilder {
      public Builder() {
        // A new builder starts out wrapping the shared DEFAULT_INSTANCE itself. Every mutator
        // below therefore calls copyOnWrite before it touches instance, so the shared empty
        // message is never written to. A setter that skipped that call would change the default
        // seen by every getter that falls back to getDefaultInstance().
        super(DEFAULT_INSTANCE);
      }


      public Builder setListStyle(ZPListStyle value) {
        // copyOnWrite must run before the write to instance, not after. It gives this builder a
        // private copy, so messages already returned by build() and the default instance stay
        // unchanged. All the set, merge and clear methods below follow the same order.
        copyOnWrite();
        instance.setListStyle(value);
        return this;
        }
      public Builder setListStyle(
          ZPListStyle.Builder builderForValue) {
        copyOnWrite();
        instance.setListStyle(builderForValue);
        return this;
      }
      /**
       * Unlike setListStyle, this combines value with the list style already present instead of
       * replacing it outright. Use the set overloads when the old contents must not carry over.
       */
      public Builder mergeListStyle(ZPListStyle value) {
        copyOnWrite();
        instance.mergeListStyle(value);
        return this;
      }
      /**
       * After this call, hasListStyle() reports false and getListStyle() falls back to the default
       * instance.
       */
      public Builder clearListStyle() {  copyOnWrite();
        instance.clearListStyle();
        return this;
      }
      @Override
      public boolean hasListStyle() {
        // Reads go straight to instance without copyOnWrite, because they do not change it and
        // need no private copy.
        return instance.hasListStyle();
      }
      @Override
      public ZPListStyle getListStyle() {
        return instance.getListStyle();
      }

      public Builder setSectionStyle(ZPListSectionStyle value) {
        copyOnWrite();
        instance.setSectionStyle(value);
        return this;
        }
      public Builder setSectionStyle(
          ZPListSectionStyle.Builder builderForValue) {
        copyOnWrite();
        instance.setSectionStyle(builderForValue);
        return this;
      }
      public Builder mergeSectionStyle(ZPListSectionStyle value) {
        copyOnWrite();
        instance.mergeSectionStyle(value);
        return this;
      }
      public Builder clearSectionStyle() {  copyOnWrite();
        instance.clearSectionStyle();
        return this;
      }
      @Override
      public boolean hasSectionStyle() {
        return instance.hasSectionStyle();
      }
      @Override
      public ZPListSectionStyle getSectionStyle() {
        return instance.getSectionStyle();
      }

      public Builder setTextStyle(ZPTextStyle value) {
        copyOnWrite();
        instance.setTextStyle(value);
        return this;
        }
      public Builder setTextStyle(
          ZPTextStyle.Builder builderForValue) {
        copyOnWrite();
        instance.setTextStyle(builderForValue);
        return this;
      }
      public Builder mergeTextStyle(ZPTextStyle value) {
        copyOnWrite();
        instance.mergeTextStyle(value);
        return this;
      }
      public Builder clearTextStyle() {  copyOnWrite();
        instance.clearTextStyle();
        return this;
      }
      @Override
      public boolean hasTextStyle() {
        return instance.hasTextStyle();
      }
      @Override
      public ZPTextStyle getTextStyle() {
        return instance.getTextStyle();
      }

      public Builder setCornerRadius(ZPItemCornerRadius value) {
        copyOnWrite();
        instance.setCornerRadius(value);
        return this;
        }
      public Builder setCornerRadius(
          ZPItemCornerRadius.Builder builderForValue) {
        copyOnWrite();
        instance.setCornerRadius(builderForValue);
        return this;
      }
      public Builder mergeCornerRadius(ZPItemCornerRadius value) {
        copyOnWrite();
        instance.mergeCornerRadius(value);
        return this;
      }
      public Builder clearCornerRadius() {  copyOnWrite();
        instance.clearCornerRadius();
        return this;
      }
      @Override
      public boolean hasCornerRadius() {
        return instance.hasCornerRadius();
      }
      @Override
      public ZPItemCornerRadius getCornerRadius() {
        return instance.getCornerRadius();
      }

      public Builder setShadowStyle(ZPShadowStyle value) {
        copyOnWrite();
        instance.setShadowStyle(value);
        return this;
        }
      public Builder setShadowStyle(
          ZPShadowStyle.Builder builderForValue) {
        copyOnWrite();
        instance.setShadowStyle(builderForValue);
        return this;
      }
      public Builder mergeShadowStyle(ZPShadowStyle value) {
        copyOnWrite();
        instance.mergeShadowStyle(value);
        return this;
      }
      public Builder clearShadowStyle() {  copyOnWrite();
        instance.clearShadowStyle();
        return this;
      }
      @Override
      public boolean hasShadowStyle() {
        return instance.hasShadowStyle();
      }
      @Override
      public ZPShadowStyle getShadowStyle() {
        return instance.getShadowStyle();
      }

      public Builder setGradientStyle(ZPGradientStyle value) {
        copyOnWrite();
        instance.setGradientStyle(value);
        return this;
        }
      public Builder setGradientStyle(
          ZPGradientStyle.Builder builderForValue) {
        copyOnWrite();
        instance.setGradientStyle(builderForValue);
        return this;
      }
      public Builder mergeGradientStyle(ZPGradientStyle value) {
        copyOnWrite();
        instance.mergeGradientStyle(value);
        return this;
      }
      public Builder clearGradientStyle() {  copyOnWrite();
        instance.clearGradientStyle();
        return this;
      }
      @Override
      public boolean hasGradientStyle() {
        return instance.hasGradientStyle();
      }
      @Override
      public ZPGradientStyle getGradientStyle() {
        return instance.getGradientStyle();
      }

      public Builder setBorderStyle(ZPBorderStyle value) {
        copyOnWrite();
        instance.setBorderStyle(value);
        return this;
        }
      public Builder setBorderStyle(
          ZPBorderStyle.Builder builderForValue) {
        copyOnWrite();
        instance.setBorderStyle(builderForValue);
        return this;
      }
      public Builder mergeBorderStyle(ZPBorderStyle value) {
        copyOnWrite();
        instance.mergeBorderStyle(value);
        return this;
      }
      public Builder clearBorderStyle() {  copyOnWrite();
        instance.clearBorderStyle();
        return this;
      }
      @Override
      public boolean hasBorderStyle() {
        return instance.hasBorderStyle();
      }
      @Override
      public ZPBorderStyle getBorderStyle() {
        return instance.getBorderStyle();
      }

      public Builder setButtonStyle(ZPButtonStyle value) {
        copyOnWrite();
        instance.setButtonStyle(value);
        return this;
        }
      public Builder setButtonStyle(
          ZPButtonStyle.Builder builderForValue) {
        copyOnWrite();
        instance.setButtonStyle(builderForValue);
        return this;
      }
      public Builder mergeButtonStyle(ZPButtonStyle value) {
        copyOnWrite();
        instance.mergeButtonStyle(value);
        return this;
      }
      public Builder clearButtonStyle() {  copyOnWrite();
        instance.clearButtonStyle();
        return this;
      }
      @Override
      public boolean hasButtonStyle() {
        return instance.hasButtonStyle();
      }
      @Override
      public ZPButtonStyle getButtonStyle() {
        return instance.getButtonStyle();
      }

      /**
       * @return The bgColorId.
       */
      @Override
      public String getBgColorId() {
        return instance.getBgColorId();
      }
      /**
       * @return The bytes for bgColorId.
       */
      @Override
      public ByteString
          getBgColorIdBytes() {
        return instance.getBgColorIdBytes();
      }
      /**
       * @param value The bgColorId to set.
       * @return This builder for chaining.
       */
      public Builder setBgColorId(
          String value) {
        // The id is stored on the instance in place of any earlier value. Calling clearBgColorId
        // afterwards removes it again.
        copyOnWrite();
        instance.setBgColorId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearBgColorId() {
        copyOnWrite();
        instance.clearBgColorId();
        return this;
      }
      /**
       * @param value The bytes for bgColorId to set.
       * @return This builder for chaining.
       */
      public Builder setBgColorIdBytes(
          ByteString value) {
        // This is the byte form of setBgColorId. Both setters write the same field, so the last
        // call made wins.
        copyOnWrite();
        instance.setBgColorIdBytes(value);
        return this;
      }

      /**
       * @return The tintColorId.
       */
      @Override
      public String getTintColorId() {
        return instance.getTintColorId();
      }
      /**
       * @return The bytes for tintColorId.
       */
      @Override
      public ByteString
          getTintColorIdBytes() {
        return instance.getTintColorIdBytes();
      }
      /**
       * @param value The tintColorId to set.
       * @return This builder for chaining.
       */
      public Builder setTintColorId(
          String value) {
        copyOnWrite();
        instance.setTintColorId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearTintColorId() {
        copyOnWrite();
        instance.clearTintColorId();
        return this;
      }
      /**
       * @param value The bytes for tintColorId to set.
       * @return This builder for chaining.
       */
      public Builder setTintColorIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTintColorIdBytes(value);
        return this;
      }

      public Builder setPickerStyle(ZPPickerStyle value) {
        copyOnWrite();
        instance.setPickerStyle(value);
        return this;
        }
      public Builder setPickerStyle(
          ZPPickerStyle.Builder builderForValue) {
        copyOnWrite();
        instance.setPickerStyle(builderForValue);
        return this;
      }
      public Builder mergePickerStyle(ZPPickerStyle value) {
        copyOnWrite();
        instance.mergePickerStyle(value);
        return this;
      }
      public Builder clearPickerStyle() {  copyOnWrite();
        instance.clearPickerStyle();
        return this;
      }
      @Override
      public boolean hasPickerStyle() {
        return instance.hasPickerStyle();
      }
      @Override
      public ZPPickerStyle getPickerStyle() {
        return instance.getPickerStyle();
      }

      /**
       * @return The isHide.
       */
      @Override
      public boolean getIsHide() {
        return instance.getIsHide();
      }
      /**
       * @param value The isHide to set.
       * @return This builder for chaining.
       */
      public Builder setIsHide(boolean value) {
        // The flag is written on this builder's private copy only. Messages built before this call
        // keep their earlier value.
        copyOnWrite();
        instance.setIsHide(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearIsHide() {
        copyOnWrite();
        instance.clearIsHide();
        return this;
      }

      public Builder setLineStyle(ZPLineStyle value) {
        copyOnWrite();
        instance.setLineStyle(value);
        return this;
        }
      public Builder setLineStyle(
          ZPLineStyle.Builder builderForValue) {
        copyOnWrite();
        instance.setLineStyle(builderForValue);
        return this;
      }
      public Builder mergeLineStyle(ZPLineStyle value) {
        copyOnWrite();
        instance.mergeLineStyle(value);
        return this;
      }
      public Builder clearLineStyle() {  copyOnWrite();
        instance.clearLineStyle();
        return this;
      }
      @Override
      public boolean hasLineStyle() {
        return instance.hasLineStyle();
      }
      @Override
      public ZPLineStyle getLineStyle() {
        return instance.getLineStyle();
      }

      public Builder setCheckBoxStyle(ZPCheckBoxStyle value) {
        copyOnWrite();
        instance.setCheckBoxStyle(value);
        return this;
        }
      public Builder setCheckBoxStyle(
          ZPCheckBoxStyle.Builder builderForValue) {
        copyOnWrite();
        instance.setCheckBoxStyle(builderForValue);
        return this;
      }
      public Builder mergeCheckBoxStyle(ZPCheckBoxStyle value) {
        copyOnWrite();
        instance.mergeCheckBoxStyle(value);
        return this;
      }
      public Builder clearCheckBoxStyle() {  copyOnWrite();
        instance.clearCheckBoxStyle();
        return this;
      }
      @Override
      public boolean hasCheckBoxStyle() {
        return instance.hasCheckBoxStyle();
      }
      @Override
      public ZPCheckBoxStyle getCheckBoxStyle() {
        return instance.getCheckBoxStyle();
      }

      public Builder setImageStyle(ZPImageStyle value) {
        copyOnWrite();
        instance.setImageStyle(value);
        return this;
        }
      public Builder setImageStyle(
          ZPImageStyle.Builder builderForValue) {
        copyOnWrite();
        instance.setImageStyle(builderForValue);
        return this;
      }
      public Builder mergeImageStyle(ZPImageStyle value) {
        copyOnWrite();
        instance.mergeImageStyle(value);
        return this;
      }
      public Builder clearImageStyle() {  copyOnWrite();
        instance.clearImageStyle();
        return this;
      }
      @Override
      public boolean hasImageStyle() {
        return instance.hasImageStyle();
      }
      @Override
      public ZPImageStyle getImageStyle() {
        return instance.getImageStyle();
      }

      public Builder setTabViewStyle(ZPTabViewStyle value) {
        copyOnWrite();
        instance.setTabViewStyle(value);
        return this;
        }
      public Builder setTabViewStyle(
          ZPTabViewStyle.Builder builderForValue) {
        copyOnWrite();
        instance.setTabViewStyle(builderForValue);
        return this;
      }
      public Builder mergeTabViewStyle(ZPTabViewStyle value) {
        copyOnWrite();
        instance.mergeTabViewStyle(value);
        return this;
      }
      public Builder clearTabViewStyle() {  copyOnWrite();
        instance.clearTabViewStyle();
        return this;
      }
      @Override
      public boolean hasTabViewStyle() {
        return instance.hasTabViewStyle();
      }
      @Override
      public ZPTabViewStyle getTabViewStyle() {
        return instance.getTabViewStyle();
      }

      public Builder setScrollStyle(ZPScrollStyle value) {
        copyOnWrite();
        instance.setScrollStyle(value);
        return this;
        }
      public Builder setScrollStyle(
          ZPScrollStyle.Builder builderForValue) {
        copyOnWrite();
        instance.setScrollStyle(builderForValue);
        return this;
      }
      public Builder mergeScrollStyle(ZPScrollStyle value) {
        copyOnWrite();
        instance.mergeScrollStyle(value);
        return this;
      }
      public Builder clearScrollStyle() {  copyOnWrite();
        instance.clearScrollStyle();
        return this;
      }
      @Override
      public boolean hasScrollStyle() {
        return instance.hasScrollStyle();
      }
      @Override
      public ZPScrollStyle getScrollStyle() {
        return instance.getScrollStyle();
      }

      public Builder setChartStyle(ZPChartStyle value) {
        copyOnWrite();
        instance.setChartStyle(value);
        return this;
        }
      public Builder setChartStyle(
          ZPChartStyle.Builder builderForValue) {
        copyOnWrite();
        instance.setChartStyle(builderForValue);
        return this;
      }
      public Builder mergeChartStyle(ZPChartStyle value) {
        copyOnWrite();
        instance.mergeChartStyle(value);
        return this;
      }
      public Builder clearChartStyle() {  copyOnWrite();
        instance.clearChartStyle();
        return this;
      }
      @Override
      public boolean hasChartStyle() {
        return instance.hasChartStyle();
      }
      @Override
      public ZPChartStyle getChartStyle() {
        return instance.getChartStyle();
      }

      public Builder setMapAccessoryStyle(ZPMapAccessoryStyle value) {
        copyOnWrite();
        instance.setMapAccessoryStyle(value);
        return this;
        }
      public Builder setMapAccessoryStyle(
          ZPMapAccessoryStyle.Builder builderForValue) {
        copyOnWrite();
        instance.setMapAccessoryStyle(builderForValue);
        return this;
      }
      public Builder mergeMapAccessoryStyle(ZPMapAccessoryStyle value) {
        copyOnWrite();
        instance.mergeMapAccessoryStyle(value);
        return this;
      }
      public Builder clearMapAccessoryStyle() {  copyOnWrite();
        instance.clearMapAccessoryStyle();
        return this;
      }
      @Override
      public boolean hasMapAccessoryStyle() {
        return instance.hasMapAccessoryStyle();
      }
      @Override
      public ZPMapAccessoryStyle getMapAccessoryStyle() {
        return instance.getMapAccessoryStyle();
      }

      /**
       * @return The enum numeric value on the wire for separatorType.
       */
      @Override
      public int getSeparatorTypeValue() {
        return instance.getSeparatorTypeValue();
      }
      /**
       * @param value The enum numeric value on the wire for separatorType to set.
       * @return This builder for chaining.
       */
      public Builder setSeparatorTypeValue(int value) {
        // Any int is accepted, including numbers that name no constant. A later getSeparatorType()
        // on such a value returns UNRECOGNIZED, while getSeparatorTypeValue() returns the number
        // that was set.
        copyOnWrite();
        instance.setSeparatorTypeValue(value);
        return this;
      }
      /**
       * @return The separatorType.
       */
      @Override
      public ZPSeparatorType getSeparatorType() {
        return instance.getSeparatorType();
      }
      /**
       * @param value The separatorType to set.
       * @return This builder for chaining.
       */
      public Builder setSeparatorType(ZPSeparatorType value) {
        // This stores the constant's wire number. Both setSeparatorType and setSeparatorTypeValue
        // write the same field, so getSeparatorTypeValue reflects whichever was called last.
        copyOnWrite();
        instance.setSeparatorType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearSeparatorType() {
        copyOnWrite();
        instance.clearSeparatorType();
        return this;
      }
    }
    /**
     * This is the single empty ZPItemStyle that every new Builder starts from. It is assigned in
     * the static block below, so it exists before any builder can be constructed.
     */
    private static final ZPItemStyle DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ZPItemStyle();
    }
  }

}
