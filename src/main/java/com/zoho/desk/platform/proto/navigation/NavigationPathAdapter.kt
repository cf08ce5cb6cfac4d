/*
 * NavigationPathAdapter turns NavigationPath into protobuf bytes and back. decode reads tag by tag
 * into local variables that start at the defaults, then builds the message once the input ends.
 * The forward encode, the ReverseProtoWriter encode and encodedSize all skip any field equal to
 * its default, so the three must change together or the precomputed size will stop matching the
 * bytes written. Unrecognised tags and unrecognised enum numbers are kept as unknown fields and
 * written back out. redact yields a copy without unknown fields.
 */
package com.zoho.desk.platform.proto.navigation

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.navigation.NavigationPath.PresentationStyle
import com.zoho.desk.platform.proto.navigation.NavigationPath.TransitionType
import com.zoho.desk.platform.proto.ui.item.NavigationAnimation
import okio.ByteString
import kotlin.reflect.KClass

class NavigationPathAdapter(fieldEncoding: FieldEncoding, kotlinClass: KClass<*>, syntax: Syntax) : ProtoAdapter<NavigationPath>(fieldEncoding, kotlinClass, "type.googleapis.com/NavigationPath", syntax, null, "Navigation.proto") {
    /**
     * A tag missing from the input leaves its field at the default. If a tag repeats, the later
     * value overwrites the earlier one, and this includes the animation message on tag 7.
     */
    override fun decode(reader: ProtoReader): NavigationPath   {
        var transitionType: TransitionType = TransitionType.PUSH
        var presentationStyle: PresentationStyle = PresentationStyle.FULL_SCREEN
        // The token must go back to endMessageAndGetUnknownFields once nextTag returns -1. That
        // call closes the message and returns the bytes gathered by readUnknownField and
        // addUnknownField.
        val token = reader.beginMessage()
        var navigationId: String = ""
        var fromScreen: String = ""
        var toScreen: String = ""
        var animation: NavigationAnimation? = null
        var deepLinkUriPattern: String = ""
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                1 -> navigationId = ProtoAdapter.STRING.decode(reader)
                2 -> fromScreen = ProtoAdapter.STRING.decode(reader)
                3 -> toScreen = ProtoAdapter.STRING.decode(reader)
                // An unknown number, such as 5, leaves transitionType unchanged and stores 5 under
                // tag 4 as a varint unknown field, so re-encoding keeps it.
                4 -> try {
                    transitionType = TransitionType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // Handled the same way as tag 4. A value such as 2 leaves presentationStyle
                // unchanged and is kept under tag 5 in the unknown fields.
                5 -> try {
                    presentationStyle = PresentationStyle.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                6 -> deepLinkUriPattern = ProtoAdapter.STRING.decode(reader)
                7 -> animation = NavigationAnimation.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return NavigationPath(navigationId, fromScreen, toScreen, transitionType, presentationStyle, deepLinkUriPattern, animation, unknownFields)
    }

    /**
     * Writes fields in ascending tag order and only when they differ from their defaults, with
     * unknown-field bytes appended last. For example, a path with only toScreen set and PRESENT
     * chosen writes just tags 3 and 4.
     */
    override fun encode(writer: ProtoWriter, value: NavigationPath)   {
        if (value.navigationId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.navigationId)
        if (value.fromScreen != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fromScreen)
        if (value.toScreen != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.toScreen)
        if (value.transitionType != TransitionType.PUSH) TransitionType.ADAPTER.encodeWithTag(writer, 4, value.transitionType)
        if (value.presentationStyle != PresentationStyle.FULL_SCREEN) PresentationStyle.ADAPTER.encodeWithTag(writer, 5, value.presentationStyle)
        if (value.deepLinkUriPattern != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.deepLinkUriPattern)
        if (value.animation != null) NavigationAnimation.ADAPTER.encodeWithTag(writer, 7, value.animation)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Must test exactly the same conditions as encode. It starts from the raw byte count of the
     * unknown fields and adds the tagged size of each field that would be written.
     */
    override fun encodedSize(value: NavigationPath): Int   {
        var size = value.unknownFields.size
        if (value.navigationId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.navigationId)
        if (value.fromScreen != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.fromScreen)
        if (value.toScreen != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.toScreen)
        if (value.transitionType != TransitionType.PUSH) size += TransitionType.ADAPTER.encodedSizeWithTag(4, value.transitionType)
        if (value.presentationStyle != PresentationStyle.FULL_SCREEN) size += PresentationStyle.ADAPTER.encodedSizeWithTag(5, value.presentationStyle)
        if (value.deepLinkUriPattern != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.deepLinkUriPattern)
        if (value.animation != null) size += NavigationAnimation.ADAPTER.encodedSizeWithTag(7, value.animation)
        return size
    }

    /**
     * The reverse writer fills its output from the back. Writing the unknown fields first and then
     * tags 7 down to 1 therefore gives the same byte order as the forward encode.
     */
    override fun encode(writer: ReverseProtoWriter, value: NavigationPath)   {
        writer.writeBytes(value.unknownFields)
        if (value.animation != null) NavigationAnimation.ADAPTER.encodeWithTag(writer, 7, value.animation)
        if (value.deepLinkUriPattern != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.deepLinkUriPattern)
        if (value.presentationStyle != PresentationStyle.FULL_SCREEN) PresentationStyle.ADAPTER.encodeWithTag(writer, 5, value.presentationStyle)
        if (value.transitionType != TransitionType.PUSH) TransitionType.ADAPTER.encodeWithTag(writer, 4, value.transitionType)
        if (value.toScreen != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.toScreen)
        if (value.fromScreen != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fromScreen)
        if (value.navigationId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.navigationId)
    }

    /**
     * The redacted copy keeps every string and enum as it is. It passes any animation through that
     * type's own redact and drops all unknown fields.
     */
    override fun redact(`value`: NavigationPath): NavigationPath   = value.copy(
        animation = value.animation?.let(NavigationAnimation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )
}
