/*
 * Serialises ZPBottomBarItem with Wire: a string key, eight nested ZPInputParam messages and an
 * optional navigation id string. decode fills local defaults tag by tag and passes each nested
 * message to ZPInputParam.ADAPTER. encode, encodedSize and the reverse encode write the same set
 * of fields under the same conditions, so the reported size matches the bytes produced. redact
 * runs every present nested parameter through ZPInputParam's own redact and clears unknown fields,
 * leaving key and navigationId as they are.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.screen.ZPBottomBarItem
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class BottomBarItemAdapter(
    encoding: FieldEncoding,
    kc: KClass<*>,
    typeUrl: String?,
    syntax: Syntax,
    identity: ZPBottomBarItem?,
    sourceFile: String?
) : ProtoAdapter<ZPBottomBarItem>(encoding, kc, typeUrl, syntax, identity, sourceFile) {
    /**
     * Only key defaults to the empty string; every other field starts null and stays null unless
     * its tag is seen. A repeated tag replaces the earlier value rather than merging the two
     * messages, and tags outside 1 to 10 are kept as unknown fields.
     */
    override fun decode(reader: ProtoReader): ZPBottomBarItem {
        var key: String = ""
        var title: ZPInputParam? = null
        var unSelectedIcon: ZPInputParam? = null
        var unSelectedImage: ZPInputParam? = null
        var selectedIcon: ZPInputParam? = null
        var selectedImage: ZPInputParam? = null
        var badge: ZPInputParam? = null
        var visibility: ZPInputParam? = null
        var isEnabled: ZPInputParam? = null
        var navigationId: String? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                1 -> key = STRING.decode(reader)
                2 -> title = ZPInputParam.ADAPTER.decode(reader)
                3 -> unSelectedIcon = ZPInputParam.ADAPTER.decode(reader)
                4 -> unSelectedImage = ZPInputParam.ADAPTER.decode(reader)
                5 -> selectedIcon = ZPInputParam.ADAPTER.decode(reader)
                6 -> selectedImage = ZPInputParam.ADAPTER.decode(reader)
                7 -> badge = ZPInputParam.ADAPTER.decode(reader)
                8 -> visibility = ZPInputParam.ADAPTER.decode(reader)
                9 -> isEnabled = ZPInputParam.ADAPTER.decode(reader)
                10 -> navigationId = STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }

        // The arguments are positional, so adding or moving a field means updating this list in
        // the same order as the constructor's parameters.
        return ZPBottomBarItem(key,title,unSelectedIcon,unSelectedImage,selectedIcon,selectedImage,badge,visibility,isEnabled,navigationId,reader.endMessageAndGetUnknownFields(token))

    }

    /**
     * Tags 2 and 7 to 9 are null-checked here, while tags 3 to 6 and 10 go straight to
     * encodeWithTag, which in Wire writes nothing for a null value, so both forms skip absent
     * fields. The key is skipped when empty, matching decode's default.
     */
    override fun encode(writer: ProtoWriter, item: ZPBottomBarItem) {
        if (item.key != "")
            STRING.encodeWithTag(writer, 1, item.key)
        if (item.title != null)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 2, item.title)
        if (item.badge != null)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 7, item.badge)
        if (item.visibility != null)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 8, item.visibility)
        if (item.isEnabled != null)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 9, item.isEnabled)
        // These fields follow tag 9 rather than tag order; decode matches each field by its tag,
        // so their placement does not change the decoded result.
        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, item.unSelectedIcon)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 4, item.unSelectedImage)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 5, item.selectedIcon)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 6, item.selectedImage)
        STRING.encodeWithTag(writer, 10, item.navigationId)
        writer.writeBytes(item.unknownFields)
    }
    /**
     * In Wire, encodedSizeWithTag returns 0 for null, so the unchecked tags 3 to 6 and 10 add
     * nothing when absent. Example: an item with only key "home" and no unknown fields measures 1
     * + 1 + 4 = 6 bytes.
     */
    override fun encodedSize(item: ZPBottomBarItem): Int {
        var size = item.unknownFields.size
        if (item.key != "")
            size += STRING.encodedSizeWithTag(1, item.key)
        if (item.title != null)
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, item.title)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, item.unSelectedIcon)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, item.unSelectedImage)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, item.selectedIcon)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(6, item.selectedImage)
        if (item.badge != null)
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(7, item.badge)
        if (item.visibility != null)
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(8, item.visibility)
        if (item.isEnabled != null)
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(9, item.isEnabled)
        size += STRING.encodedSizeWithTag(10, item.navigationId)
        return size
    }

    /**
     * copy keeps key and navigationId. Each non-null nested parameter is replaced by its redacted
     * form, and null ones stay null through the safe call.
     */
    override fun redact(item: ZPBottomBarItem): ZPBottomBarItem {
        return item.copy(
            title = item.title?.let { ZPInputParam.ADAPTER.redact(it) },
            unSelectedIcon = item.unSelectedIcon?.let { ZPInputParam.ADAPTER.redact(it) },
            unSelectedImage = item.unSelectedImage?.let { ZPInputParam.ADAPTER.redact(it) },
            selectedIcon = item.selectedIcon?.let { ZPInputParam.ADAPTER.redact(it) },
            selectedImage = item.selectedImage?.let { ZPInputParam.ADAPTER.redact(it) },
            badge = item.badge?.let { ZPInputParam.ADAPTER.redact(it) },
            visibility = item.visibility?.let { ZPInputParam.ADAPTER.redact(it) },
            isEnabled = item.isEnabled?.let { ZPInputParam.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
        )
    }

    // The reverse writer takes the fields in the opposite order of the forward writer.
    override fun encode(writer: ReverseProtoWriter, item: ZPBottomBarItem) {
        // Unknown fields go first so they come out last. The remaining writes mirror encode's
        // sequence backwards, so both writers produce the same byte layout.
        writer.writeBytes(item.unknownFields)
        STRING.encodeWithTag(writer, 10, item.navigationId)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 6, item.selectedImage)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 5, item.selectedIcon)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 4, item.unSelectedImage)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, item.unSelectedIcon)
        if (item.isEnabled != null)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 9, item.isEnabled)
        if (item.visibility != null)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 8, item.visibility)
        if (item.badge != null)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 7, item.badge)
        if (item.title != null)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 2, item.title)
        if (item.key != "")
            STRING.encodeWithTag(writer, 1, item.key)
    }

}
