package com.zoho.desk.platform.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

// This file shows part of the ZPlatformUIProto class: the size attribute message, its builder
// and its position enum. Members it uses that are declared elsewhere in the class:
//   public static final class ZPPadding extends GeneratedMessageLite implements ZPPaddingOrBuilder
//   public static final class ZPSize extends GeneratedMessageLite implements ZPSizeOrBuilder
//   private void setHeight(ZPSize.Builder builder)
//   private void setHuggingPriorityBytes(ByteString s_)
//   private void setMaxHeight(ZPSize.Builder builder)
//   private void setMaxWidth(ZPSize.Builder builder)
//   private void setMinHeight(ZPSize.Builder builder)
//   private void setMinWidth(ZPSize.Builder builder)
//   private void setPadding(ZPPadding.Builder builder)
//   private void setResistentPriorityBytes(ByteString s_)
//   private void setWidth(ZPSize.Builder builder)
//   private void setHeight(ZPSize height_)
//   private void setMaxHeight(ZPSize maxHeight_)
//   private void setMaxWidth(ZPSize maxWidth_)
//   private void setMinHeight(ZPSize minHeight_)
//   private void setMinWidth(ZPSize minWidth_)
//   private void setPadding(ZPPadding padding_)
//   private void setWidth(ZPSize width_)
//   private ZPSizeAttribute()
//   private void clearHeight()
//   private void clearHuggingPriority()
//   private void clearMaxHeight()
//   private void clearMaxWidth()
//   private void clearMinHeight()
//   private void clearMinWidth()
//   private void clearPadding()
//   private void clearPosition()
//   private void clearResistentPriority()
//   private void clearWidth()
//   private void mergeHeight(ZPSize size)
//   private void mergeMaxHeight(ZPSize size)
//   private void mergeMaxWidth(ZPSize size)
//   private void mergeMinHeight(ZPSize size)
//   private void mergeMinWidth(ZPSize size)
//   private void mergePadding(ZPPadding padding)
//   private void mergeWidth(ZPSize size)
//   private void setHuggingPriority(String huggingPriority_)
//   private void setPosition(ZPZStackPosition position)
//   private void setPositionValue(int position_)
//   private void setResistentPriority(String resistentPriority_)
//   public ZPSize getHeight()
//   public String getHuggingPriority()
//   public ByteString getHuggingPriorityBytes()
//   public ZPSize getMaxHeight()
//   public ZPSize getMaxWidth()
//   public ZPSize getMinHeight()
//   public ZPSize getMinWidth()
//   public ZPPadding getPadding()
//   public ZPZStackPosition getPosition()
//   public int getPositionValue()
public final class ZPlatformUIProto {

    /**
     * Implemented by both the message and its Builder. Read-only code can accept either one and
     * see the same values.
     */
    public interface ZPSizeAttributeOrBuilder extends MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        ZPSize getWidth();

        ZPSize getHeight();

        ZPSize getMinHeight();

        ZPSize getMinWidth();

        ZPSize getMaxHeight();

        ZPSize getMaxWidth();

        ZPPadding getPadding();

        String getHuggingPriority();

        ByteString getHuggingPriorityBytes();

        String getResistentPriority();

        ByteString getResistentPriorityBytes();

        int getPositionValue();

        ZPSizeAttribute.ZPZStackPosition getPosition();

        boolean hasWidth();

        boolean hasHeight();

        boolean hasMinHeight();

        boolean hasMinWidth();

        boolean hasMaxHeight();

        boolean hasMaxWidth();

        boolean hasPadding();

        @Override
        boolean isInitialized();

    }

    public static final class ZPSizeAttribute extends GeneratedMessageLite implements ZPSizeAttributeOrBuilder {

        /**
         * Single shared empty message. Every builder starts from it, so it must never be mutated
         * in place.
         */
        private static final ZPSizeAttribute DEFAULT_INSTANCE = new ZPSizeAttribute();
        private ZPSize width_;
        private ZPSize height_;
        private ZPSize minHeight_;
        private ZPSize minWidth_;
        private ZPSize maxHeight_;
        private ZPSize maxWidth_;
        private ZPPadding padding_;
        /**
         * Starts as "" so an untouched message returns an empty string rather than null. For this
         * field, an empty string and "not set" look the same.
         */
        private String resistentPriority_ = "";

        @Override
        public boolean hasWidth() {
            // Presence is tracked only by the field being non-null. A message field that was
            // cleared, or never set, reports false here.
            return this.width_ != null;
        }

        @Override
        public ZPSize getWidth() {
            // An unset width reads as the ZPSize default instance, never null. Use hasWidth to
            // tell "not set" apart from "set to an empty size".
            return this.width_ == null ?
                    ZPSize.getDefaultInstance() :
                    this.width_;
        }

        @Override
        public boolean hasHeight() {
            return this.height_ != null;
        }

        @Override
        public boolean hasMinHeight() {
            return this.minHeight_ != null;
        }

        @Override
        public boolean hasMinWidth() {
            return this.minWidth_ != null;
        }

        @Override
        public boolean hasMaxHeight() {
            return this.maxHeight_ != null;
        }

        @Override
        public boolean hasMaxWidth() {
            return this.maxWidth_ != null;
        }

        @Override
        public boolean hasPadding() {
            return this.padding_ != null;
        }

        @Override
        public String getResistentPriority() {
            return this.resistentPriority_;
        }

        @Override
        public ByteString getResistentPriorityBytes() {
            // Encodes the current string as UTF-8 into a new ByteString on each call. For example,
            // "high" gives 4 bytes. Callers that need the bytes repeatedly should keep the result.
            return ByteString.copyFromUtf8(this.resistentPriority_);
        }

        /**
         * Mutable view over a ZPSizeAttribute. Each setter, merger and clearer copies the wrapped
         * instance if needed, delegates to the message's private method of the same name, and
         * returns this for chaining.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements ZPSizeAttributeOrBuilder {
            public Builder() {
                // Starts from the shared empty message. Nothing is allocated for this builder
                // until the first copyOnWrite.
                super(ZPSizeAttribute.DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasWidth() {
                // Reads go straight to the wrapped instance, so they reflect every change made
                // through this builder so far.
                return ((ZPSizeAttribute) this.instance).hasWidth();
            }

            @Override
            public ZPSize getWidth() {
                return ((ZPSizeAttribute) this.instance).getWidth();
            }

            public Builder setWidth(ZPSize value) {
                // Every mutator calls copyOnWrite first. The builder starts out wrapping the
                // shared DEFAULT_INSTANCE, and later it may wrap a message that has already been
                // built. Writing without copying first would change an object other code also
                // holds.
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).setWidth(value);
                return this;
            }

            /**
             * Takes a ZPSize.Builder instead of a finished ZPSize. The message's own
             * setWidth(ZPSize.Builder) decides how the builder's contents are captured.
             */
            public Builder setWidth(ZPSize.Builder builder) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).setWidth(builder);
                return this;
            }

            /**
             * Unlike setWidth, this combines the given size with any width already present instead
             * of replacing it.
             */
            public Builder mergeWidth(ZPSize value) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).mergeWidth(value);
                return this;
            }

            /**
             * After this call hasWidth is false and getWidth returns the ZPSize default instance
             * again.
             */
            public Builder clearWidth() {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).clearWidth();
                return this;
            }


            @Override
            public boolean hasHeight() {
                return ((ZPSizeAttribute) this.instance).hasHeight();
            }

            @Override
            public ZPSize getHeight() {
                return ((ZPSizeAttribute) this.instance).getHeight();
            }

            public Builder setHeight(ZPSize value) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).setHeight(value);
                return this;
            }

            public Builder setHeight(ZPSize.Builder builder) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).setHeight(builder);
                return this;
            }

            public Builder mergeHeight(ZPSize value) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).mergeHeight(value);
                return this;
            }

            public Builder clearHeight() {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).clearHeight();
                return this;
            }


            @Override
            public boolean hasMinHeight() {
                return ((ZPSizeAttribute) this.instance).hasMinHeight();
            }

            @Override
            public ZPSize getMinHeight() {
                return ((ZPSizeAttribute) this.instance).getMinHeight();
            }

            public Builder setMinHeight(ZPSize value) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).setMinHeight(value);
                return this;
            }

            public Builder setMinHeight(ZPSize.Builder builder) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).setMinHeight(builder);
                return this;
            }

            public Builder mergeMinHeight(ZPSize value) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).mergeMinHeight(value);
                return this;
            }

            public Builder clearMinHeight() {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).clearMinHeight();
                return this;
            }


            @Override
            public boolean hasMinWidth() {
                return ((ZPSizeAttribute) this.instance).hasMinWidth();
            }

            @Override
            public ZPSize getMinWidth() {
                return ((ZPSizeAttribute) this.instance).getMinWidth();
            }

            public Builder setMinWidth(ZPSize value) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).setMinWidth(value);
                return this;
            }

            public Builder setMinWidth(ZPSize.Builder builder) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).setMinWidth(builder);
                return this;
            }

            public Builder mergeMinWidth(ZPSize value) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).mergeMinWidth(value);
                return this;
            }

            public Builder clearMinWidth() {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).clearMinWidth();
                return this;
            }


            @Override
            public boolean hasMaxHeight() {
                return ((ZPSizeAttribute) this.instance).hasMaxHeight();
            }

            @Override
            public ZPSize getMaxHeight() {
                return ((ZPSizeAttribute) this.instance).getMaxHeight();
            }

            public Builder setMaxHeight(ZPSize value) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).setMaxHeight(value);
                return this;
            }

            public Builder setMaxHeight(ZPSize.Builder builder) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).setMaxHeight(builder);
                return this;
            }

            public Builder mergeMaxHeight(ZPSize value) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).mergeMaxHeight(value);
                return this;
            }

            public Builder clearMaxHeight() {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).clearMaxHeight();
                return this;
            }


            @Override
            public boolean hasMaxWidth() {
                return ((ZPSizeAttribute) this.instance).hasMaxWidth();
            }

            @Override
            public ZPSize getMaxWidth() {
                return ((ZPSizeAttribute) this.instance).getMaxWidth();
            }

            public Builder setMaxWidth(ZPSize value) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).setMaxWidth(value);
                return this;
            }

            public Builder setMaxWidth(ZPSize.Builder builder) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).setMaxWidth(builder);
                return this;
            }

            public Builder mergeMaxWidth(ZPSize value) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).mergeMaxWidth(value);
                return this;
            }

            public Builder clearMaxWidth() {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).clearMaxWidth();
                return this;
            }


            @Override
            public boolean hasPadding() {
                return ((ZPSizeAttribute) this.instance).hasPadding();
            }

            @Override
            public ZPPadding getPadding() {
                return ((ZPSizeAttribute) this.instance).getPadding();
            }

            public Builder setPadding(ZPPadding value) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).setPadding(value);
                return this;
            }

            public Builder setPadding(ZPPadding.Builder builder) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).setPadding(builder);
                return this;
            }

            public Builder mergePadding(ZPPadding value) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).mergePadding(value);
                return this;
            }

            public Builder clearPadding() {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).clearPadding();
                return this;
            }


            @Override
            public String getHuggingPriority() {
                return ((ZPSizeAttribute) this.instance).getHuggingPriority();
            }

            @Override
            public ByteString getHuggingPriorityBytes() {
                return ((ZPSizeAttribute) this.instance).getHuggingPriorityBytes();
            }

            public Builder setHuggingPriority(String value) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).setHuggingPriority(value);
                return this;
            }

            public Builder clearHuggingPriority() {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).clearHuggingPriority();
                return this;
            }

            /**
             * Byte form of setHuggingPriority. The conversion from bytes to the stored string
             * happens in the message's setHuggingPriorityBytes.
             */
            public Builder setHuggingPriorityBytes(ByteString bytes) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).setHuggingPriorityBytes(bytes);
                return this;
            }

            @Override
            public String getResistentPriority() {
                return ((ZPSizeAttribute) this.instance).getResistentPriority();
            }

            @Override
            public ByteString getResistentPriorityBytes() {
                return ((ZPSizeAttribute) this.instance).getResistentPriorityBytes();
            }

            public Builder setResistentPriority(String value) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).setResistentPriority(value);
                return this;
            }

            public Builder clearResistentPriority() {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).clearResistentPriority();
                return this;
            }

            public Builder setResistentPriorityBytes(ByteString bytes) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).setResistentPriorityBytes(bytes);
                return this;
            }

            @Override
            public int getPositionValue() {
                return ((ZPSizeAttribute) this.instance).getPositionValue();
            }

            /**
             * Accepts a raw number with no check against ZPZStackPosition. This lets a position
             * that has no constant here still be kept.
             */
            public Builder setPositionValue(int value) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).setPositionValue(value);
                return this;
            }

            /**
             * Derived from the stored number by the message's getPosition. It can differ from what
             * getPositionValue alone suggests when that number has no matching constant.
             */
            @Override
            public ZPZStackPosition getPosition() {
                return ((ZPSizeAttribute) this.instance).getPosition();
            }

            public Builder setPosition(ZPZStackPosition value) {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).setPosition(value);
                return this;
            }

            public Builder clearPosition() {
                copyOnWrite();
                ((ZPSizeAttribute) this.instance).clearPosition();
                return this;
            }

        }

        /**
         * Placement inside a z-stack. none (0) comes first, so a message whose position was never
         * set reads as none.
         */
        public enum ZPZStackPosition implements Internal.EnumLite {
            none(0),
            center(1),
            topLeft(2),
            topRight(3),
            bottomLeft(4),
            bottomRight(5),
            topCenter(6),
            bottomCenter(7),
            leftCenter(8),
            rightCenter(9),
            /**
             * Sentinel for a stored number that matches no constant below. It is listed so a
             * position read from newer data can still be represented. forNumber never returns it.
             */
            UNRECOGNIZED(-1),
            ;

            /**
             * These constants must equal the numbers passed to the constructors above and the
             * cases in forNumber. The three lists are kept in step by hand.
             */
            public static final int none_VALUE = 0;
            public static final int center_VALUE = 1;
            public static final int topLeft_VALUE = 2;
            public static final int topRight_VALUE = 3;
            public static final int bottomLeft_VALUE = 4;
            public static final int bottomRight_VALUE = 5;
            public static final int topCenter_VALUE = 6;
            public static final int bottomCenter_VALUE = 7;
            public static final int leftCenter_VALUE = 8;
            public static final int rightCenter_VALUE = 9;
            public final int number;

            @Override
            public final int getNumber() {
                // UNRECOGNIZED has no wire number of its own; its -1 is only a placeholder. Asking
                // for its number is an error rather than a way to get -1 back, so callers must
                // check for it before serializing or comparing numbers.
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return this.number;
            }

            /**
             * Same lookup as forNumber, including the null result for unknown numbers. Unlike
             * Enum.valueOf(String), it does not throw.
             */
            @Deprecated
            public static ZPZStackPosition valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Maps a wire number to its constant. For example, 3 gives topRight and 10 gives null.
             */
            public static ZPZStackPosition forNumber(int value) {
                switch (value) {
                    case 0:
                        return none;
                    case 1:
                        return center;
                    case 2:
                        return topLeft;
                    case 3:
                        return topRight;
                    case 4:
                        return bottomLeft;
                    case 5:
                        return bottomRight;
                    case 6:
                        return topCenter;
                    case 7:
                        return bottomCenter;
                    case 8:
                        return leftCenter;
                    case 9:
                        return rightCenter;
                    default:
                        // Any number outside 0..9, including -1, comes back as null rather than
                        // UNRECOGNIZED. Callers of forNumber must handle null. Mapping to
                        // UNRECOGNIZED is left to whoever reads the raw value.
                        return null;
                }
            }

            public static Internal.EnumLiteMap internalGetValueMap() {
                return valueMap;
            }

            /**
             * Shared lookup handed to the protobuf runtime. It simply delegates to forNumber, so
             * it also yields null for unknown numbers.
             */
            public static final Internal.EnumLiteMap valueMap = new Internal.EnumLiteMap() {
                @Override
                public ZPZStackPosition findValueByNumber(int number) {
                    return ZPZStackPosition.forNumber(number);
                }
            };

            /**
             * Range check the protobuf runtime can use to decide whether a parsed number is a
             * known position.
             */
            public static Internal.EnumVerifier internalGetVerifier() {
                return ZPZStackPositionVerifier.INSTANCE;
            }

            public static final class ZPZStackPositionVerifier implements
                    Internal.EnumVerifier {
                public static final Internal.EnumVerifier INSTANCE = new ZPZStackPositionVerifier();

                @Override
                public boolean isInRange(int number) {
                    // A number is in range exactly when forNumber knows it, so 0..9 pass and
                    // everything else fails. Adding a constant means adding its case to forNumber
                    // too, or the verifier will reject it.
                    return ZPZStackPosition.forNumber(number) != null;
                }
            }

            /**
             * Each constant records its wire number here. getNumber returns this value for every
             * constant except UNRECOGNIZED.
             */
            ZPZStackPosition(int value) {
                this.number = value;
            }
        }

    }

}
