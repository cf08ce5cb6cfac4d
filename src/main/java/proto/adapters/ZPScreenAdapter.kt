/*
 * Converts ZPScreen between the wire format and the model: screenId (tag 1) and name (tag 5) are
 * strings, and tags 2, 3 and 4 hold a normal, drawer or bottom-bar screen decoded by that screen
 * type's own adapter. Empty strings are the defaults and are skipped when writing and sizing,
 * while the nested screens are passed to Wire's encodeWithTag and encodedSizeWithTag as they are,
 * which write nothing and count zero for null. Both encoders lay fields out as 1, 5, 2, 3, 4 and
 * then the unknown bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.screen.ZPBottomBarScreen
import com.zoho.desk.platform.proto.screen.ZPDrawerScreen
import com.zoho.desk.platform.proto.screen.ZPNormalScreen
import com.zoho.desk.platform.proto.screen.ZPScreen
import kotlin.reflect.KClass
import okio.ByteString

 class ZPScreenAdapter(encoding: FieldEncoding, type: KClass<*>, typeUrl: String, syntax: Syntax, identity: Any?, sourceFile: String?) : com.squareup.wire.ProtoAdapter<Any>(encoding, type, typeUrl, syntax, identity, sourceFile)
{
    override fun decode(reader: com.squareup.wire.ProtoReader): Any
    {
        var bottomBarScreen: ZPBottomBarScreen? = null
        var drawerScreen: ZPDrawerScreen? = null
        var normalScreen: ZPNormalScreen? = null
        // Strings start empty so a missing tag decodes to "", which the encoders then treat as
        // absent.
        var name = ""
        var screenId = ""
        val token = reader.beginMessage()
        while (true)
        {
            val tag = reader.nextTag()
            when (tag)
            {
                -1 -> break
                1 -> screenId = ProtoAdapter.STRING.decode(reader)
                // Each screen kind is kept in its own variable, independent of the others.
                2 -> normalScreen = ZPNormalScreen.ADAPTER.decode(reader)
                3 -> drawerScreen = ZPDrawerScreen.ADAPTER.decode(reader)
                4 -> bottomBarScreen = ZPBottomBarScreen.ADAPTER.decode(reader)
                5 -> name = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPScreen(screenId, name, normalScreen, drawerScreen, bottomBarScreen, reader.endMessageAndGetUnknownFields(token))
    }

    override fun encode(writer: com.squareup.wire.ProtoWriter, value: Any)
    {
        val value = value as ZPScreen
        if (value.screenId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.screenId)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.name)
        // No null check is needed here, as Wire's encodeWithTag returns without writing when the
        // value is null.
        ZPNormalScreen.ADAPTER.encodeWithTag(writer, 2, value.normalScreen)
        ZPDrawerScreen.ADAPTER.encodeWithTag(writer, 3, value.drawerScreen)
        ZPBottomBarScreen.ADAPTER.encodeWithTag(writer, 4, value.bottomBarScreen)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: Any): Int
    {
        val value = value as ZPScreen
        var size = 0
        if (value.screenId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.screenId)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.name)
        // Null screens add 0; for example a ZPScreen with only screenId "ab" sizes to 4: key byte,
        // length byte and two data bytes.
        return size + ZPNormalScreen.ADAPTER.encodedSizeWithTag(2, value.normalScreen) + ZPDrawerScreen.ADAPTER.encodedSizeWithTag(3, value.drawerScreen) + ZPBottomBarScreen.ADAPTER.encodedSizeWithTag(4, value.bottomBarScreen) + value.unknownFields.size
    }

    override fun redact(value: Any): Any
    {
        val value = value as ZPScreen
        // screenId and name are left unchanged; only the nested screens are redacted and the
        // unknown bytes cleared.
        return value.copy(
            normalScreen = value.normalScreen?.let { ZPNormalScreen.ADAPTER.redact(it) },
            drawerScreen = value.drawerScreen?.let { ZPDrawerScreen.ADAPTER.redact(it) },
            bottomBarScreen = value.bottomBarScreen?.let { ZPBottomBarScreen.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
        )
    }

    override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: Any)
    {
        val value = value as ZPScreen
        writer.writeBytes(value.unknownFields)
        // Fed in the exact reverse of the forward encode because each write is prepended; changing
        // one order without the other makes the two outputs differ.
        ZPBottomBarScreen.ADAPTER.encodeWithTag(writer, 4, value.bottomBarScreen)
        ZPDrawerScreen.ADAPTER.encodeWithTag(writer, 3, value.drawerScreen)
        ZPNormalScreen.ADAPTER.encodeWithTag(writer, 2, value.normalScreen)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.name)
        if (value.screenId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.screenId)
    }
}
