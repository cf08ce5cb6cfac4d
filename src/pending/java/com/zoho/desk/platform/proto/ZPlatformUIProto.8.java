package com.zoho.desk.platform.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.m0_2;
import com.google.protobuf.s_2;
import com.google.protobuf.y_2;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ZPlatformUIProto {
    public static final class ZPAnimation extends
            GeneratedMessageLite implements
            ZPAnimationOrBuilder {
        private static final ZPAnimation DEFAULT_INSTANCE = new ZPAnimation();

        /**
         * Protobuf enum {@code ZPAnimationType}
         */
        public enum ZPAnimationType implements
                Internal.EnumLite {
            /**
             * <code>vector = 0;</code>
             */
            vector(0),
            /**
             * <code>zoom = 1;</code>
             */
            zoom(1),
            /**
             * <code>rotate = 2;</code>
             */
            rotate(2),
            /**
             * <code>random = 3;</code>
             */
            random(3),
            /**
             * <code>collapse = 4;</code>
             */
            collapse(4),
            /**
             * <code>fadeIn = 5;</code>
             */
            fadeIn(5),
            /**
             * <code>fadeOut = 6;</code>
             */
            fadeOut(6),
            /**
             * <code>translate = 7;</code>
             */
            translate(7),
            /**
             * <code>drag = 8;</code>
             */
            drag(8),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>vector = 0;</code>
             */
            public static final int vector_VALUE = 0;
            /**
             * <code>zoom = 1;</code>
             */
            public static final int zoom_VALUE = 1;
            /**
             * <code>rotate = 2;</code>
             */
            public static final int rotate_VALUE = 2;
            /**
             * <code>random = 3;</code>
             */
            public static final int random_VALUE = 3;
            /**
             * <code>collapse = 4;</code>
             */
            public static final int collapse_VALUE = 4;
            /**
             * <code>fadeIn = 5;</code>
             */
            public static final int fadeIn_VALUE = 5;
            /**
             * <code>fadeOut = 6;</code>
             */
            public static final int fadeOut_VALUE = 6;
            /**
             * <code>translate = 7;</code>
             */
            public static final int translate_VALUE = 7;
            /**
             * <code>drag = 8;</code>
             */
            public static final int drag_VALUE = 8;

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new java.lang.IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             * @deprecated Use {@link ZPAnimationType#forNumber(int)} instead.
             */
            @Deprecated
            public static ZPAnimationType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static ZPAnimationType forNumber(int value) {
                switch (value) {
                    case 0: return vector;
                    case 1: return zoom;
                    case 2: return rotate;
                    case 3: return random;
                    case 4: return collapse;
                    case 5: return fadeIn;
                    case 6: return fadeOut;
                    case 7: return translate;
                    case 8: return drag;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap internalGetValueMap() {
                return internalValueMap;
            }
            public static final Internal.EnumLiteMap internalValueMap =
                    new Internal.EnumLiteMap() {
                        @Override
                        public ZPAnimationType findValueByNumber(int number) {
                            return ZPAnimationType.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier
                    internalGetVerifier() {
                return ZPAnimationTypeVerifier.INSTANCE;
            }

            public static final class ZPAnimationTypeVerifier implements
                    Internal.EnumVerifier {
                public static final Internal.EnumVerifier
                        INSTANCE = new ZPAnimationTypeVerifier();
                @Override
                public boolean isInRange(int number) {
                    return ZPAnimationType.forNumber(number) != null;
                }
            }

            public final int value;

            ZPAnimationType(int value) {
                this.value = value;
            }
        }

        public interface ZPAnimationConfigurationOrBuilder extends
                MessageLiteOrBuilder {

            /**
             * @return The xPos.
             */
            float getXPos();

            /**
             * @return The yPos.
             */
            float getYPos();

            /**
             * @return The angle.
             */
            int getAngle();

            /**
             * @return The alpha.
             */
            float getAlpha();

            @Override
            MessageLite getDefaultInstanceForType();

            /**
             * @return The enum numeric value on the wire for destinationSegment.
             */
            int getDestinationSegmentValue();
            /**
             * @return The destinationSegment.
             */
            ZPlatformUIProtoConstants.ZPSegmentType getDestinationSegment();

            /**
             * @return The delay.
             */
            float getDelay();

            /**
             * @return The duration.
             */
            float getDuration();

            /**
             * @return The distance.
             */
            float getDistance();

            /**
             * @return The scale.
             */
            float getScale();

            /**
             * @return Whether the translationValue field is set.
             */
            boolean hasTranslationValue();
            /**
             * @return The translationValue.
             */
            ZPAnimationConfiguration.ZPPosition getTranslationValue();

            /**
             * @return The reverse.
             */
            boolean getReverse();

            @Override
            boolean isInitialized();
        }
        /**
         * Protobuf type {@code ZPAnimationConfiguration}
         */
        public static final class ZPAnimationConfiguration extends
                GeneratedMessageLite implements
                ZPAnimationConfigurationOrBuilder {
            private static final ZPAnimationConfiguration DEFAULT_INSTANCE = new ZPAnimationConfiguration();

            public interface ZPPositionOrBuilder extends
                    MessageLiteOrBuilder {

                @Override
                MessageLite getDefaultInstanceForType();

                /**
                 * <code>.ZPSize startX = 1;</code>
                 * @return Whether the startX field is set.
                 */
                boolean hasStartX();
                /**
                 * <code>.ZPSize startX = 1;</code>
                 * @return The startX.
                 */
                ZPSize getStartX();

                /**
                 * <code>.ZPSize endX = 2;</code>
                 * @return Whether the endX field is set.
                 */
                boolean hasEndX();
                /**
                 * <code>.ZPSize endX = 2;</code>
                 * @return The endX.
                 */
                ZPSize getEndX();

                /**
                 * <code>.ZPSize startY = 3;</code>
                 * @return Whether the startY field is set.
                 */
                boolean hasStartY();
                /**
                 * <code>.ZPSize startY = 3;</code>
                 * @return The startY.
                 */
                ZPSize getStartY();

                /**
                 * <code>.ZPSize endY = 4;</code>
                 * @return Whether the endY field is set.
                 */
                boolean hasEndY();
                /**
                 * <code>.ZPSize endY = 4;</code>
                 * @return The endY.
                 */
                ZPSize getEndY();

                @Override
                boolean isInitialized();
            }
            /**
             * Protobuf type {@code ZPAnimationConfiguration.ZPPosition}
             */
            public static final class ZPPosition extends
                    GeneratedMessageLite implements
                    ZPPositionOrBuilder {
                private ZPPosition() {
                }

                public static final int STARTX_FIELD_NUMBER = 1;
                private ZPSize startX_;
                /**
                 * <code>.ZPSize startX = 1;</code>
                 * @return Whether the startX field is set.
                 */
                @Override
                public boolean hasStartX() {
                    return startX_ != null;
                }
                /**
                 * <code>.ZPSize startX = 1;</code>
                 * @return The startX.
                 */
                @Override
                public ZPSize getStartX() {
                    return startX_ == null ? ZPSize.getDefaultInstance() : startX_;
                }
                /**
                 * <code>.ZPSize startX = 1;</code>
                 */
                private void setStartX(ZPSize value) {
                    value.getClass();
                    startX_ = value;
                }
                /**
                 * <code>.ZPSize startX = 1;</code>
                 */
                private void setStartX(
                        ZPSize.Builder builderForValue) {
                    startX_ = (ZPSize)builderForValue.build();
                }
                /**
                 * <code>.ZPSize startX = 1;</code>
                 */
                private void mergeStartX(ZPSize value) {
                    value.getClass();
                    if (startX_ != null &&
                            startX_ != ZPSize.getDefaultInstance()) {
                        startX_ =
                                (ZPSize) ((ZPSize.Builder) ZPSize.newBuilder(startX_).mergeFrom(value)).buildPartial();
                    } else {
                        startX_ = value;
                    }
                }
                /**
                 * <code>.ZPSize startX = 1;</code>
                 */
                private void clearStartX() {  startX_ = null;
                }

                public static final int ENDX_FIELD_NUMBER = 2;
                private ZPSize endX_;
                /**
                 * <code>.ZPSize endX = 2;</code>
                 * @return Whether the endX field is set.
                 */
                @Override
                public boolean hasEndX() {
                    return endX_ != null;
                }
                /**
                 * <code>.ZPSize endX = 2;</code>
                 * @return The endX.
                 */
                @Override
                public ZPSize getEndX() {
                    return endX_ == null ? ZPSize.getDefaultInstance() : endX_;
                }
                /**
                 * <code>.ZPSize endX = 2;</code>
                 */
                private void setEndX(ZPSize value) {
                    value.getClass();
                    endX_ = value;
                }
                /**
                 * <code>.ZPSize endX = 2;</code>
                 */
                private void setEndX(
                        ZPSize.Builder builderForValue) {
                    endX_ = (ZPSize)builderForValue.build();
                }
                /**
                 * <code>.ZPSize endX = 2;</code>
                 */
                private void mergeEndX(ZPSize value) {
                    value.getClass();
                    if (endX_ != null &&
                            endX_ != ZPSize.getDefaultInstance()) {
                        endX_ =
                                (ZPSize) ((ZPSize.Builder) ZPSize.newBuilder(endX_).mergeFrom(value)).buildPartial();
                    } else {
                        endX_ = value;
                    }
                }
                /**
                 * <code>.ZPSize endX = 2;</code>
                 */
                private void clearEndX() {  endX_ = null;
                }

                public static final int STARTY_FIELD_NUMBER = 3;
                private ZPSize startY_;
                /**
                 * <code>.ZPSize startY = 3;</code>
                 * @return Whether the startY field is set.
                 */
                @Override
                public boolean hasStartY() {
                    return startY_ != null;
                }
                /**
                 * <code>.ZPSize startY = 3;</code>
                 * @return The startY.
                 */
                @Override
                public ZPSize getStartY() {
                    return startY_ == null ? ZPSize.getDefaultInstance() : startY_;
                }
                /**
                 * <code>.ZPSize startY = 3;</code>
                 */
                private void setStartY(ZPSize value) {
                    value.getClass();
                    startY_ = value;
                }
                /**
                 * <code>.ZPSize startY = 3;</code>
                 */
                private void setStartY(
                        ZPSize.Builder builderForValue) {
                    startY_ = (ZPSize)builderForValue.build();
                }
                /**
                 * <code>.ZPSize startY = 3;</code>
                 */
                private void mergeStartY(ZPSize value) {
                    value.getClass();
                    if (startY_ != null &&
                            startY_ != ZPSize.getDefaultInstance()) {
                        startY_ =
                                (ZPSize) ((ZPSize.Builder) ZPSize.newBuilder(startY_).mergeFrom(value)).buildPartial();
                    } else {
                        startY_ = value;
                    }
                }
                /**
                 * <code>.ZPSize startY = 3;</code>
                 */
                private void clearStartY() {  startY_ = null;
                }

                public static final int ENDY_FIELD_NUMBER = 4;
                private ZPSize endY_;
                /**
                 * <code>.ZPSize endY = 4;</code>
                 * @return Whether the endY field is set.
                 */
                @Override
                public boolean hasEndY() {
                    return endY_ != null;
                }
                /**
                 * <code>.ZPSize endY = 4;</code>
                 * @return The endY.
                 */
                @Override
                public ZPSize getEndY() {
                    return endY_ == null ? ZPSize.getDefaultInstance() : endY_;
                }
                /**
                 * <code>.ZPSize endY = 4;</code>
                 */
                private void setEndY(ZPSize value) {
                    value.getClass();
                    endY_ = value;
                }
                /**
                 * <code>.ZPSize endY = 4;</code>
                 */
                private void setEndY(
                        ZPSize.Builder builderForValue) {
                    endY_ = (ZPSize)builderForValue.build();
                }
                /**
                 * <code>.ZPSize endY = 4;</code>
                 */
                private void mergeEndY(ZPSize value) {
                    value.getClass();
                    if (endY_ != null &&
                            endY_ != ZPSize.getDefaultInstance()) {
                        endY_ =
                                (ZPSize) ((ZPSize.Builder) ZPSize.newBuilder(endY_).mergeFrom(value)).buildPartial();
                    } else {
                        endY_ = value;
                    }
                }
                /**
                 * <code>.ZPSize endY = 4;</code>
                 */
                private void clearEndY() {  endY_ = null;
                }

                public static ZPPosition parseFrom(
                        InputStream input)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input);
                }
                public static ZPPosition parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
                }

                public static ZPPosition parseFrom(s_2 input) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }

                @Override
                public final Object dynamicMethod(
                        GeneratedMessageLite.MethodToInvoke method,
                        Object arg0, Object arg1) {
                    switch (method) {
                        case NEW_MUTABLE_INSTANCE: {
                            return new ZPPosition();
                        }
                        case NEW_BUILDER: {
                            return new Builder();
                        }
                        case BUILD_MESSAGE_INFO: {
                            Object[] objects = new Object[] {
                                    "startX_",
                                    "endX_",
                                    "startY_",
                                    "endY_",
                            };
                            String info =
                                    "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\t\u0002\t\u0003\t\u0004\t";
                            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                        }
                        case GET_DEFAULT_INSTANCE: {
                            return DEFAULT_INSTANCE;
                        }
                        case GET_PARSER: {
                            Parser parser = PARSER;
                            if (parser == null) {
                                synchronized (ZPPosition.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser =
                                                new m0_2();
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        case GET_MEMOIZED_IS_INITIALIZED: {
                            return (byte) 1;
                        }
                        case SET_MEMOIZED_IS_INITIALIZED: {
                            return null;
                        }
                    }
                    throw new UnsupportedOperationException();
                }
                public static ZPPosition parseFrom(
                        y_2 input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
                }
                public static ZPPosition parseFrom(
                        InputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
                }
                public static ZPPosition parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static ZPPosition parseFrom(y_2 input) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                }

                public static ZPPosition parseFrom(s_2 input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }

                public static ZPPosition parseFrom(ByteBuffer data)
                        throws InvalidProtocolBufferException {
                    return  GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
                }
                public static ZPPosition parseFrom(
                        ByteBuffer data,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static ZPPosition parseFrom(byte[] data) throws InvalidProtocolBufferException {
                    return  GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
                }
                public static ZPPosition parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
                }

                public static Builder newBuilder() {
                    return (Builder) DEFAULT_INSTANCE.createBuilder();
                }

                public static Builder newBuilder(ZPPosition prototype) {
                    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
                }
                /**
                 * Protobuf type {@code ZPAnimationConfiguration.ZPPosition}
                 */
                public static final class Builder extends
                        GeneratedMessageLite.Builder implements
                        ZPPositionOrBuilder {
                    // Construct using ZPPosition.newBuilder()
                    public Builder() {
                        super(ZPPosition.DEFAULT_INSTANCE);
                    }

                    /**
                     * <code>.ZPSize startX = 1;</code>
                     * @return Whether the startX field is set.
                     */
                    @Override
                    public boolean hasStartX() {
                        return ((ZPPosition) instance).hasStartX();
                    }
                    /**
                     * <code>.ZPSize startX = 1;</code>
                     * @return The startX.
                     */
                    @Override
                    public ZPSize getStartX() {
                        return ((ZPPosition) instance).getStartX();
                    }
                    /**
                     * <code>.ZPSize startX = 1;</code>
                     */
                    public Builder setStartX(ZPSize value) {
                        copyOnWrite();
                        ((ZPPosition) instance).setStartX(value);
                        return this;
                    }
                    /**
                     * <code>.ZPSize startX = 1;</code>
                     */
                    public Builder setStartX(
                            ZPSize.Builder builderForValue) {
                        copyOnWrite();
                        ((ZPPosition) instance).setStartX(builderForValue);
                        return this;
                    }
                    /**
                     * <code>.ZPSize startX = 1;</code>
                     */
                    public Builder mergeStartX(ZPSize value) {
                        copyOnWrite();
                        ((ZPPosition) instance).mergeStartX(value);
                        return this;
                    }
                    /**
                     * <code>.ZPSize startX = 1;</code>
                     */
                    public Builder clearStartX() {  copyOnWrite();
                        ((ZPPosition) instance).clearStartX();
                        return this;
                    }

                    /**
                     * <code>.ZPSize endX = 2;</code>
                     * @return Whether the endX field is set.
                     */
                    @Override
                    public boolean hasEndX() {
                        return ((ZPPosition) instance).hasEndX();
                    }
                    /**
                     * <code>.ZPSize endX = 2;</code>
                     * @return The endX.
                     */
                    @Override
                    public ZPSize getEndX() {
                        return ((ZPPosition) instance).getEndX();
                    }
                    /**
                     * <code>.ZPSize endX = 2;</code>
                     */
                    public Builder setEndX(ZPSize value) {
                        copyOnWrite();
                        ((ZPPosition) instance).setEndX(value);
                        return this;
                    }
                    /**
                     * <code>.ZPSize endX = 2;</code>
                     */
                    public Builder setEndX(
                            ZPSize.Builder builderForValue) {
                        copyOnWrite();
                        ((ZPPosition) instance).setEndX(builderForValue);
                        return this;
                    }
                    /**
                     * <code>.ZPSize endX = 2;</code>
                     */
                    public Builder mergeEndX(ZPSize value) {
                        copyOnWrite();
                        ((ZPPosition) instance).mergeEndX(value);
                        return this;
                    }
                    /**
                     * <code>.ZPSize endX = 2;</code>
                     */
                    public Builder clearEndX() {  copyOnWrite();
                        ((ZPPosition) instance).clearEndX();
                        return this;
                    }

                    /**
                     * <code>.ZPSize startY = 3;</code>
                     * @return Whether the startY field is set.
                     */
                    @Override
                    public boolean hasStartY() {
                        return ((ZPPosition) instance).hasStartY();
                    }
                    /**
                     * <code>.ZPSize startY = 3;</code>
                     * @return The startY.
                     */
                    @Override
                    public ZPSize getStartY() {
                        return ((ZPPosition) instance).getStartY();
                    }
                    /**
                     * <code>.ZPSize startY = 3;</code>
                     */
                    public Builder setStartY(ZPSize value) {
                        copyOnWrite();
                        ((ZPPosition) instance).setStartY(value);
                        return this;
                    }
                    /**
                     * <code>.ZPSize startY = 3;</code>
                     */
                    public Builder setStartY(
                            ZPSize.Builder builderForValue) {
                        copyOnWrite();
                        ((ZPPosition) instance).setStartY(builderForValue);
                        return this;
                    }
                    /**
                     * <code>.ZPSize startY = 3;</code>
                     */
                    public Builder mergeStartY(ZPSize value) {
                        copyOnWrite();
                        ((ZPPosition) instance).mergeStartY(value);
                        return this;
                    }
                    /**
                     * <code>.ZPSize startY = 3;</code>
                     */
                    public Builder clearStartY() {  copyOnWrite();
                        ((ZPPosition) instance).clearStartY();
                        return this;
                    }

                    /**
                     * <code>.ZPSize endY = 4;</code>
                     * @return Whether the endY field is set.
                     */
                    @Override
                    public boolean hasEndY() {
                        return ((ZPPosition) instance).hasEndY();
                    }
                    /**
                     * <code>.ZPSize endY = 4;</code>
                     * @return The endY.
                     */
                    @Override
                    public ZPSize getEndY() {
                        return ((ZPPosition) instance).getEndY();
                    }
                    /**
                     * <code>.ZPSize endY = 4;</code>
                     */
                    public Builder setEndY(ZPSize value) {
                        copyOnWrite();
                        ((ZPPosition) instance).setEndY(value);
                        return this;
                    }
                    /**
                     * <code>.ZPSize endY = 4;</code>
                     */
                    public Builder setEndY(
                            ZPSize.Builder builderForValue) {
                        copyOnWrite();
                        ((ZPPosition) instance).setEndY(builderForValue);
                        return this;
                    }
                    /**
                     * <code>.ZPSize endY = 4;</code>
                     */
                    public Builder mergeEndY(ZPSize value) {
                        copyOnWrite();
                        ((ZPPosition) instance).mergeEndY(value);
                        return this;
                    }
                    /**
                     * <code>.ZPSize endY = 4;</code>
                     */
                    public Builder clearEndY() {  copyOnWrite();
                        ((ZPPosition) instance).clearEndY();
                        return this;
                    }
                }

                public static Parser parser() {
                    return DEFAULT_INSTANCE.getParserForType();
                }

                public static ZPPosition getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                private static final ZPPosition DEFAULT_INSTANCE;
                static {
                    ZPPosition defaultInstance = new ZPPosition();
                    GeneratedMessageLite.registerDefaultInstance(ZPPosition.class, defaultInstance);
                    DEFAULT_INSTANCE = defaultInstance;
                }

                private static volatile Parser PARSER;

            }

            /**
             * Protobuf type {@code ZPAnimationConfiguration}
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder implements
                    ZPAnimationConfigurationOrBuilder {
                // Construct using ZPAnimationConfiguration.newBuilder()
                public Builder() {
                    super(ZPAnimationConfiguration.DEFAULT_INSTANCE);
                }


                /**
                 * @return The xPos.
                 */
                @Override
                public float getXPos() {
                    return ((ZPAnimationConfiguration) instance).getXPos();
                }
                /**
                 * @param value The xPos to set.
                 * @return This builder for chaining.
                 */
                public Builder setXPos(float value) {
                    copyOnWrite();
                    ((ZPAnimationConfiguration) instance).setXPos(value);
                    return this;
                }
                /**
                 * @return This builder for chaining.
                 */
                public Builder clearXPos() {  copyOnWrite();
                    ((ZPAnimationConfiguration) instance).clearXPos();
                    return this;
                }

                /**
                 * @return The yPos.
                 */
                @Override
                public float getYPos() {
                    return ((ZPAnimationConfiguration) instance).getYPos();
                }
                /**
                 * @param value The yPos to set.
                 * @return This builder for chaining.
                 */
                public Builder setYPos(float value) {
                    copyOnWrite();
                    ((ZPAnimationConfiguration) instance).setYPos(value);
                    return this;
                }
                /**
                 * @return This builder for chaining.
                 */
                public Builder clearYPos() {  copyOnWrite();
                    ((ZPAnimationConfiguration) instance).clearYPos();
                    return this;
                }

                /**
                 * @return The angle.
                 */
                @Override
                public int getAngle() {
                    return ((ZPAnimationConfiguration) instance).getAngle();
                }
                /**
                 * @param value The angle to set.
                 * @return This builder for chaining.
                 */
                public Builder setAngle(int value) {
                    copyOnWrite();
                    ((ZPAnimationConfiguration) instance).setAngle(value);
                    return this;
                }
                /**
                 * @return This builder for chaining.
                 */
                public Builder clearAngle() {  copyOnWrite();
                    ((ZPAnimationConfiguration) instance).clearAngle();
                    return this;
                }

                /**
                 * @return The alpha.
                 */
                @Override
                public float getAlpha() {
                    return ((ZPAnimationConfiguration) instance).getAlpha();
                }
                /**
                 * @param value The alpha to set.
                 * @return This builder for chaining.
                 */
                public Builder setAlpha(float value) {
                    copyOnWrite();
                    ((ZPAnimationConfiguration) instance).setAlpha(value);
                    return this;
                }
                /**
                 * @return This builder for chaining.
                 */
                public Builder clearAlpha() {  copyOnWrite();
                    ((ZPAnimationConfiguration) instance).clearAlpha();
                    return this;
                }

                /**
                 * @return The enum numeric value on the wire for destinationSegment.
                 */
                @Override
                public int getDestinationSegmentValue() {
                    return ((ZPAnimationConfiguration) instance).getDestinationSegmentValue();
                }
                /**
                 * @param value The enum numeric value on the wire for destinationSegment to set.
                 * @return This builder for chaining.
                 */
                public Builder setDestinationSegmentValue(int value) {
                    copyOnWrite();
                    ((ZPAnimationConfiguration) instance).setDestinationSegmentValue(value);
                    return this;
                }
                /**
                 * @return The destinationSegment.
                 */
                @Override
                public ZPlatformUIProtoConstants.ZPSegmentType getDestinationSegment() {
                    return ((ZPAnimationConfiguration) instance).getDestinationSegment();
                }
                /**
                 * @param value The destinationSegment to set.
                 * @return This builder for chaining.
                 */
                public Builder setDestinationSegment(ZPlatformUIProtoConstants.ZPSegmentType value) {
                    copyOnWrite();
                    ((ZPAnimationConfiguration) instance).setDestinationSegment(value);
                    return this;
                }
                /**
                 * @return This builder for chaining.
                 */
                public Builder clearDestinationSegment() {  copyOnWrite();
                    ((ZPAnimationConfiguration) instance).clearDestinationSegment();
                    return this;
                }

                /**
                 * @return The delay.
                 */
                @Override
                public float getDelay() {
                    return ((ZPAnimationConfiguration) instance).getDelay();
                }
                /**
                 * @param value The delay to set.
                 * @return This builder for chaining.
                 */
                public Builder setDelay(float value) {
                    copyOnWrite();
                    ((ZPAnimationConfiguration) instance).setDelay(value);
                    return this;
                }
                /**
                 * @return This builder for chaining.
                 */
                public Builder clearDelay() {  copyOnWrite();
                    ((ZPAnimationConfiguration) instance).clearDelay();
                    return this;
                }

                /**
                 * @return The duration.
                 */
                @Override
                public float getDuration() {
                    return ((ZPAnimationConfiguration) instance).getDuration();
                }
                /**
                 * @param value The duration to set.
                 * @return This builder for chaining.
                 */
                public Builder setDuration(float value) {
                    copyOnWrite();
                    ((ZPAnimationConfiguration) instance).setDuration(value);
                    return this;
                }
                /**
                 * @return This builder for chaining.
                 */
                public Builder clearDuration() {  copyOnWrite();
                    ((ZPAnimationConfiguration) instance).clearDuration();
                    return this;
                }

                /**
                 * @return The distance.
                 */
                @Override
                public float getDistance() {
                    return ((ZPAnimationConfiguration) instance).getDistance();
                }
                /**
                 * @param value The distance to set.
                 * @return This builder for chaining.
                 */
                public Builder setDistance(float value) {
                    copyOnWrite();
                    ((ZPAnimationConfiguration) instance).setDistance(value);
                    return this;
                }
                /**
                 * @return This builder for chaining.
                 */
                public Builder clearDistance() {  copyOnWrite();
                    ((ZPAnimationConfiguration) instance).clearDistance();
                    return this;
                }

                /**
                 * @return The scale.
                 */
                @Override
                public float getScale() {
                    return ((ZPAnimationConfiguration) instance).getScale();
                }
                /**
                 * @param value The scale to set.
                 * @return This builder for chaining.
                 */
                public Builder setScale(float value) {
                    copyOnWrite();
                    ((ZPAnimationConfiguration) instance).setScale(value);
                    return this;
                }
                /**
                 * @return This builder for chaining.
                 */
                public Builder clearScale() {  copyOnWrite();
                    ((ZPAnimationConfiguration) instance).clearScale();
                    return this;
                }

                /**
                 * @return Whether the translationValue field is set.
                 */
                @Override
                public boolean hasTranslationValue() {
                    return ((ZPAnimationConfiguration) instance).hasTranslationValue();
                }
                /**
                 * @return The translationValue.
                 */
                @Override
                public ZPPosition getTranslationValue() {
                    return ((ZPAnimationConfiguration) instance).getTranslationValue();
                }
                public Builder setTranslationValue(ZPPosition value) {
                    copyOnWrite();
                    ((ZPAnimationConfiguration) instance).setTranslationValue(value);
                    return this;
                }
                public Builder setTranslationValue(
                        ZPPosition.Builder builderForValue) {
                    copyOnWrite();
                    ((ZPAnimationConfiguration) instance).setTranslationValue(builderForValue);
                    return this;
                }
                public Builder mergeTranslationValue(ZPPosition value) {
                    copyOnWrite();
                    ((ZPAnimationConfiguration) instance).mergeTranslationValue(value);
                    return this;
                }
                public Builder clearTranslationValue() {  copyOnWrite();
                    ((ZPAnimationConfiguration) instance).clearTranslationValue();
                    return this;
                }

                /**
                 * @return The reverse.
                 */
                @Override
                public boolean getReverse() {
                    return ((ZPAnimationConfiguration) instance).getReverse();
                }
                /**
                 * @param value The reverse to set.
                 * @return This builder for chaining.
                 */
                public Builder setReverse(boolean value) {
                    copyOnWrite();
                    ((ZPAnimationConfiguration) instance).setReverse(value);
                    return this;
                }
                /**
                 * @return This builder for chaining.
                 */
                public Builder clearReverse() {  copyOnWrite();
                    ((ZPAnimationConfiguration) instance).clearReverse();
                    return this;
                }
            }

        }

    }

    public interface ZPAnimationOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The enum numeric value on the wire for animationType.
         */
        int getAnimationTypeValue();
        /**
         * @return The animationType.
         */
        ZPAnimation.ZPAnimationType getAnimationType();

        @Override
        MessageLite getDefaultInstanceForType();

        /**
         * @return Whether the configuration field is set.
         */
        boolean hasConfiguration();
        /**
         * @return The configuration.
         */
        ZPAnimation.ZPAnimationConfiguration getConfiguration();

        @Override
        boolean isInitialized();
    }

}
