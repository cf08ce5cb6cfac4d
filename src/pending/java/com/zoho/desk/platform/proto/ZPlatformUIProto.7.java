package com.zoho.desk.platform.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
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
    public interface ZPAnimationOrBuilder extends
            MessageLiteOrBuilder {

        int getAnimationTypeValue();

        ZPAnimation.ZPAnimationType getAnimationType();

        boolean hasConfiguration();

        ZPAnimation.ZPAnimationConfiguration getConfiguration();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class ZPAnimation extends
            GeneratedMessageLite implements
            ZPAnimationOrBuilder {
        private static volatile Parser PARSER;
        private static final ZPAnimation DEFAULT_INSTANCE = new ZPAnimation();
        private int animationType_;
        private ZPAnimationConfiguration configuration_;

        public interface ZPAnimationConfigurationOrBuilder extends
                MessageLiteOrBuilder {

            float getAlpha();

            int getAngle();

            @Override
            MessageLite getDefaultInstanceForType();

            float getDelay();

            ZPlatformUIProtoConstants.ZPSegmentType getDestinationSegment();

            int getDestinationSegmentValue();

            float getDistance();

            float getDuration();

            boolean getReverse();

            float getScale();

            ZPAnimationConfiguration.ZPPosition getTranslationValue();

            float getXPos();

            float getYPos();

            boolean hasTranslationValue();

            @Override
            boolean isInitialized();
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite$MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ZPAnimation();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "animationType_",
                            "configuration_",
                    };
                    // Field layout descriptor read by the lite runtime
                    String info =
                            "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\f\u0002\t"
                            ;
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (ZPAnimation.class) {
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

        public static Builder newBuilder(ZPAnimation prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ZPAnimation parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPAnimation parseFrom(
                s_2 input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        private void setConfiguration(ZPAnimationConfiguration value) {
            value.getClass();
            configuration_ = value;
        }

        public static ZPAnimation parseFrom(
                y_2 data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPAnimation parseFrom(
                y_2 data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPAnimation parseFrom(
                InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ZPAnimation parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZPAnimation parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPAnimation parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ZPAnimation parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ZPAnimation parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private ZPAnimation() {
        }

        private void clearAnimationType() {

            animationType_ = 0;
        }

        private void clearConfiguration() {  configuration_ = null;
        }

        public static ZPAnimation getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        // Merges into the current value unless it is unset or the default instance
        private void mergeConfiguration(ZPAnimationConfiguration value) {
            value.getClass();
            if (configuration_ != null &&
                    configuration_ != ZPAnimationConfiguration.getDefaultInstance()) {
                configuration_ =
                        (ZPAnimationConfiguration) ((ZPAnimationConfiguration.Builder) ZPAnimationConfiguration.newBuilder(configuration_).mergeFrom(value)).buildPartial();
            } else {
                configuration_ = value;
            }
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAnimationType(ZPAnimationType value) {
            value.getClass();
            animationType_ = value.getNumber();
        }

        private void setAnimationTypeValue(int value) {
            animationType_ = value;
        }

        @Override
        public ZPAnimationType getAnimationType() {
            ZPAnimationType result = ZPAnimationType.forNumber(animationType_);
            return result == null ? ZPAnimationType.UNRECOGNIZED : result;
        }

        @Override
        public int getAnimationTypeValue() {
            return animationType_;
        }

        @Override
        public ZPAnimationConfiguration getConfiguration() {
            return configuration_ == null ? ZPAnimationConfiguration.getDefaultInstance() : configuration_;
        }

        @Override
        public boolean hasConfiguration() {
            return configuration_ != null;
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder implements
                ZPAnimationOrBuilder {

            public Builder setConfiguration(
                    ZPAnimationConfiguration.Builder builderForValue) {
                copyOnWrite();
                ((ZPAnimation) instance).setConfiguration(builderForValue);
                return this;
            }

            public Builder setConfiguration(ZPAnimationConfiguration value) {
                copyOnWrite();
                ((ZPAnimation) instance).setConfiguration(value);
                return this;
            }

            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder clearAnimationType() {
                copyOnWrite();
                ((ZPAnimation) instance).clearAnimationType();
                return this;
            }

            public Builder clearConfiguration() {
                copyOnWrite();
                ((ZPAnimation) instance).clearConfiguration();
                return this;
            }

            @Override
            public ZPAnimationType getAnimationType() {
                return ((ZPAnimation) instance).getAnimationType();
            }

            @Override
            public int getAnimationTypeValue() {
                return ((ZPAnimation) instance).getAnimationTypeValue();
            }

            @Override
            public ZPAnimationConfiguration getConfiguration() {
                return ((ZPAnimation) instance).getConfiguration();
            }

            @Override
            public boolean hasConfiguration() {
                return ((ZPAnimation) instance).hasConfiguration();
            }

            public Builder mergeConfiguration(ZPAnimationConfiguration value) {
                copyOnWrite();
                ((ZPAnimation) instance).mergeConfiguration(value);
                return this;
            }

            public Builder setAnimationType(ZPAnimationType value) {
                copyOnWrite();
                ((ZPAnimation) instance).setAnimationType(value);
                return this;
            }

            public Builder setAnimationTypeValue(int value) {
                copyOnWrite();
                ((ZPAnimation) instance).setAnimationTypeValue(value);
                return this;
            }
        }

        public static final class ZPAnimationConfiguration extends
                GeneratedMessageLite implements
                ZPAnimationConfigurationOrBuilder {
            public static final int ALPHA_FIELD_NUMBER = 6;
            public static final int ANGLE_FIELD_NUMBER = 5;
            public static final int DELAY_FIELD_NUMBER = 8;
            public static final int DESTINATIONSEGMENT_FIELD_NUMBER = 10;
            public static final int DISTANCE_FIELD_NUMBER = 7;
            public static final int DURATION_FIELD_NUMBER = 1;
            private static volatile Parser PARSER;
            public static final int REVERSE_FIELD_NUMBER = 9;
            public static final int SCALE_FIELD_NUMBER = 4;
            public static final int TRANSLATIONVALUE_FIELD_NUMBER = 11;
            public static final int XPOS_FIELD_NUMBER = 2;
            public static final int YPOS_FIELD_NUMBER = 3;
            private static final ZPAnimationConfiguration DEFAULT_INSTANCE = new ZPAnimationConfiguration();
            private float alpha_;
            private int angle_;
            private float delay_;
            private int destinationSegment_;
            private float distance_;
            private float duration_;
            private boolean reverse_;
            private float scale_;
            private ZPPosition translationValue_;
            private float xPos_;
            private float yPos_;

            static {
                GeneratedMessageLite.registerDefaultInstance(ZPAnimationConfiguration.class, DEFAULT_INSTANCE);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static ZPAnimationConfiguration parseDelimitedFrom(InputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static ZPAnimationConfiguration parseFrom(
                    s_2 input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            private void setTranslationValue(
                    ZPPosition.Builder builderForValue) {
                translationValue_ = (ZPPosition) builderForValue.build();
            }

            @Override
            public final Object dynamicMethod(
                    GeneratedMessageLite$MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new ZPAnimationConfiguration();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                                "duration_",
                                "xPos_",
                                "yPos_",
                                "scale_",
                                "angle_",
                                "alpha_",
                                "distance_",
                                "delay_",
                                "reverse_",
                                "destinationSegment_",
                                "translationValue_",
                        };
                        // Field layout descriptor read by the lite runtime
                        String info =
                                "\0\u000b\0\0\u0001\u000b\u000b\0\0\0\u0001\u0001\u0002\u0001\u0003\u0001\u0004\u0001\u0005\u0004\u0006\u0001\u0007\u0001\b\u0001\t\u0007\n\f\u000b\t"
                                ;
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (ZPAnimationConfiguration.class) {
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

            public static Builder newBuilder(ZPAnimationConfiguration prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static ZPAnimationConfiguration parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ZPAnimationConfiguration parseFrom(
                    s_2 input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            private void setTranslationValue(ZPPosition value) {
                value.getClass();
                translationValue_ = value;
            }

            public static ZPAnimationConfiguration parseFrom(
                    y_2 data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ZPAnimationConfiguration parseFrom(
                    y_2 data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static ZPAnimationConfiguration parseFrom(
                    InputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static ZPAnimationConfiguration parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static ZPAnimationConfiguration parseFrom(
                    ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ZPAnimationConfiguration parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static ZPAnimationConfiguration parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static ZPAnimationConfiguration parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            private ZPAnimationConfiguration() {
            }

            private void clearAlpha() {

                alpha_ = 0F;
            }

            private void clearAngle() {

                angle_ = 0;
            }

            private void clearDelay() {

                delay_ = 0F;
            }

            private void clearDestinationSegment() {

                destinationSegment_ = 0;
            }

            private void clearDistance() {

                distance_ = 0F;
            }

            private void clearDuration() {

                duration_ = 0F;
            }

            private void clearReverse() {

                reverse_ = false;
            }

            private void clearScale() {

                scale_ = 0F;
            }

            private void clearTranslationValue() {  translationValue_ = null;
            }

            private void clearXPos() {

                xPos_ = 0F;
            }

            private void clearYPos() {

                yPos_ = 0F;
            }

            public static ZPAnimationConfiguration getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            // Merges into the current value unless it is unset or the default instance
            private void mergeTranslationValue(ZPPosition value) {
                value.getClass();
                if (translationValue_ != null &&
                        translationValue_ != ZPPosition.getDefaultInstance()) {
                    translationValue_ =
                            (ZPPosition) ((ZPPosition.Builder) ZPPosition.newBuilder(translationValue_).mergeFrom(value)).buildPartial();
                } else {
                    translationValue_ = value;
                }
            }

            public static Parser parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            private void setAlpha(float value) {

                alpha_ = value;
            }

            private void setAngle(int value) {

                angle_ = value;
            }

            private void setDelay(float value) {

                delay_ = value;
            }

            private void setDestinationSegment(ZPlatformUIProtoConstants.ZPSegmentType value) {
                value.getClass();
                destinationSegment_ = value.getNumber();
            }

            private void setDestinationSegmentValue(int value) {
                destinationSegment_ = value;
            }

            private void setDistance(float value) {

                distance_ = value;
            }

            private void setDuration(float value) {

                duration_ = value;
            }

            private void setReverse(boolean value) {

                reverse_ = value;
            }

            private void setScale(float value) {

                scale_ = value;
            }

            private void setXPos(float value) {

                xPos_ = value;
            }

            private void setYPos(float value) {

                yPos_ = value;
            }

            @Override
            public float getAlpha() {
                return alpha_;
            }

            @Override
            public int getAngle() {
                return angle_;
            }

            @Override
            public float getDelay() {
                return delay_;
            }

            @Override
            public ZPlatformUIProtoConstants.ZPSegmentType getDestinationSegment() {
                ZPlatformUIProtoConstants.ZPSegmentType result = ZPlatformUIProtoConstants.ZPSegmentType.forNumber(destinationSegment_);
                return result == null ? ZPlatformUIProtoConstants.ZPSegmentType.UNRECOGNIZED : result;
            }

            @Override
            public int getDestinationSegmentValue() {
                return destinationSegment_;
            }

            @Override
            public float getDistance() {
                return distance_;
            }

            @Override
            public float getDuration() {
                return duration_;
            }

            @Override
            public boolean getReverse() {
                return reverse_;
            }

            @Override
            public float getScale() {
                return scale_;
            }

            @Override
            public ZPPosition getTranslationValue() {
                return translationValue_ == null ? ZPPosition.getDefaultInstance() : translationValue_;
            }

            @Override
            public float getXPos() {
                return xPos_;
            }

            @Override
            public float getYPos() {
                return yPos_;
            }

            @Override
            public boolean hasTranslationValue() {
                return translationValue_ != null;
            }
        }
    }
}
