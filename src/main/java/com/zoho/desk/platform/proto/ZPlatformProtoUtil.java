package com.zoho.desk.platform.proto;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Utility helper for processing the platform protos
 */
public class ZPlatformProtoUtil {

    /**
     * Parses [InputStream] to [ZPApp] proto,
     *
     * @param data byte stream
     * @return null if an IOException occurs
     */
    public static ZPlatformUIProto.ZPApp parseProtoBufInputStream(InputStream data) {
        try {
            return ZPlatformUIProto.ZPApp.parseFrom(data);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Merges the [InputStream]s of the list into one [ZPApp] proto,
     *
     * @param data byte streams
     * @return null if an IOException occurs
     */
    public static ZPlatformUIProto.ZPApp parseProtoBufInputStream(List<InputStream> data) {
        // An empty list yields a default, empty ZPApp rather than null.
        try {
            ZPlatformUIProto.ZPApp.Builder builder = ZPlatformUIProto.ZPApp.newBuilder();
            for (int i = 0; i < data.size(); i++) {
                // Each stream is merged over the ones before it: later singular fields overwrite
                // earlier ones, repeated fields are appended.
                builder.mergeFrom(data.get(i));
            }

            return builder.build();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Byte-array variant of the stream parser; a malformed buffer also returns null instead of
     * throwing.
     */
    public static ZPlatformUIProto.ZPApp parseProtoBufInputStream(byte[] data) {
        try {
            return ZPlatformUIProto.ZPApp.parseFrom(data);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Parses [InputStream] to [ZPItem] proto,
     *
     * @param data byte stream
     * @return null if an IOException occurs
     */
    public static ZPlatformUIProto.ZPItem convertToZPItem(InputStream data) {
        try {
            return ZPlatformUIProto.ZPItem.parseFrom(data);
        } catch (IOException e) {
            return null;
        }
    }
}
