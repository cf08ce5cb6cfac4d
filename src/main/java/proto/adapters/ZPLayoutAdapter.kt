/*
 * Encodes and decodes ZPLayout, a UI layout message with a string id, three optional bar and
 * container sub-messages, and three string-keyed maps of bottom sheets, alert dialogs and snack
 * bars. Unlike the other adapters, it fixes its own type URL, a null identity and its source
 * location, and takes only encoding, type and syntax from the caller. The three map adapters are
 * built lazily and shared by decode, both encode overrides and encodedSize. These must stay in
 * agreement so that length prefixes written around a layout are correct. redact redacts nested
 * messages and every map value and drops unknown fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.ui.ZPAlertDialog
import com.zoho.desk.platform.proto.ui.ZPBottomNavigationBar
import com.zoho.desk.platform.proto.ui.ZPBottomSheet
import com.zoho.desk.platform.proto.ui.ZPContainer
import com.zoho.desk.platform.proto.ui.ZPLayout
import com.zoho.desk.platform.proto.ui.ZPSnackBar
import com.zoho.desk.platform.proto.ui.ZPTopNavigationBar
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

@Suppress("NAME_SHADOWING")
internal class ZPLayoutAdapter(fieldEncoding: FieldEncoding, type: KClass<ZPLayout>, syntax: Syntax) :
    ProtoAdapter<ZPLayout>(fieldEncoding, type, "type.googleapis.com/ZPLayout", syntax,
        null, "UIBuilder.proto") {
    /**
     * Each map adapter treats one tagged record as one key/value entry; lazy builds it once, on
     * first access, and reuses it afterwards.
     */
    val bottomSheetsAdapter = lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ZPBottomSheet.ADAPTER) }
    val alertDialogsAdapter = lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ZPAlertDialog.ADAPTER) }
    val snackBarsAdapter = lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ZPSnackBar.ADAPTER) }
    override
    fun decode(reader: ProtoReader): ZPLayout {
        // rUid is an empty string when tag 1 is absent, which matches encode skipping an empty
        // rUid.
        var rUid1 = ""
        var topNavigationBar1: ZPTopNavigationBar? = null
        var container1: ZPContainer? = null
        var bottomNavigationBar: ZPBottomNavigationBar? = null
        // The maps start empty and grow as entries arrive.
        var bottomSheets = mutableMapOf<String, ZPBottomSheet>()
        var alertDialogs = mutableMapOf<String, ZPAlertDialog>()
        var snackBars = mutableMapOf<String, ZPSnackBar>()
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> rUid1 = ProtoAdapter.STRING.decode(reader)
                2 -> topNavigationBar1 = ZPTopNavigationBar.ADAPTER.decode(reader)
                3 -> container1 = ZPContainer.ADAPTER.decode(reader)
                4 -> bottomNavigationBar = ZPBottomNavigationBar.ADAPTER.decode(reader)
                // Each map record decodes to a single-entry map that is merged in; a repeated key
                // keeps the later entry, so two tag-5 records with key "a" leave only the second
                // sheet.
                5 ->
                    bottomSheets.putAll(bottomSheetsAdapter.value.decode(reader))
                6 ->
                    alertDialogs.putAll(alertDialogsAdapter.value.decode(reader))
                7 ->
                    snackBars.putAll(snackBarsAdapter.value.decode(reader))
                else -> {reader.readUnknownField(tag)}
            }
        }
        return ZPLayout(
            rUid = rUid1,
            topNavigationBar = topNavigationBar1,
            container = container1,
            bottomNavigationBar = bottomNavigationBar,
            bottomSheets = bottomSheets,
            alertDialogs = alertDialogs,
            snackBars = snackBars,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }
    override
    fun encode(writer: ProtoWriter, value: ZPLayout) {
        // An empty rUid is omitted, so decoding the output yields "" again.
        if (value.rUid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.rUid)
        value.topNavigationBar?.let { ZPTopNavigationBar.ADAPTER.encodeWithTag(writer, 2, it) }
        value.container?.let { ZPContainer.ADAPTER.encodeWithTag(writer, 3, it) }
        value.bottomNavigationBar?.let { ZPBottomNavigationBar.ADAPTER.encodeWithTag(writer, 4, it) }
        // The map adapters write one tagged record per entry and nothing for an empty map.
        bottomSheetsAdapter.value.encodeWithTag(writer, 5, value.bottomSheets)
        alertDialogsAdapter.value.encodeWithTag(writer, 6, value.alertDialogs)
        snackBarsAdapter.value.encodeWithTag(writer, 7, value.snackBars)
        writer.writeBytes(value.unknownFields)
    }
    override
    fun encodedSize(value: ZPLayout): Int {
        var size = value.unknownFields.size
        // Each block adds exactly what the matching encode line writes; a mismatch would corrupt
        // the length prefix of any enclosing message.
        if (value.rUid != "") {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.rUid)
        }
        if (value.topNavigationBar != null) {
            size += ZPTopNavigationBar.ADAPTER.encodedSizeWithTag(2, value.topNavigationBar)
        }
        if (value.container != null) {
            size += ZPContainer.ADAPTER.encodedSizeWithTag(3, value.container)
        }
        if (value.bottomNavigationBar != null) {
            size += ZPBottomNavigationBar.ADAPTER.encodedSizeWithTag(4, value.bottomNavigationBar)
        }
        size += bottomSheetsAdapter.value.encodedSizeWithTag(5, value.bottomSheets)
        size += alertDialogsAdapter.value.encodedSizeWithTag(6, value.alertDialogs)
        size += snackBarsAdapter.value.encodedSizeWithTag(7, value.snackBars)
        return size
    }
    override
    /**
     * rUid is copied unchanged; only nested messages, map values and unknown fields are altered.
     */
    fun redact(value: ZPLayout): ZPLayout
            = value.copy(
                topNavigationBar = value.topNavigationBar?.let { ZPTopNavigationBar.ADAPTER.redact(it) },
                container = value.container?.let { ZPContainer.ADAPTER.redact(it) },
                bottomNavigationBar = value.bottomNavigationBar?.let { ZPBottomNavigationBar.ADAPTER.redact(it) },
                bottomSheets = value.bottomSheets.redactElements(ZPBottomSheet.ADAPTER),
                alertDialogs = value.alertDialogs.redactElements(ZPAlertDialog.ADAPTER),
                snackBars = value.snackBars.redactElements(ZPSnackBar.ADAPTER),
                unknownFields = ByteString.EMPTY)
    override
    fun encode(writer: ReverseProtoWriter, value: ZPLayout) {
        // Fields go in descending tag order after the unknown fields because the reverse writer
        // prepends, which gives the same tag order of 1 to 7 as the forward encode.
        writer.writeBytes(value.unknownFields)
        snackBarsAdapter.value.encodeWithTag(writer, 7, value.snackBars)
        alertDialogsAdapter.value.encodeWithTag(writer, 6, value.alertDialogs)
        bottomSheetsAdapter.value.encodeWithTag(writer, 5, value.bottomSheets)
        value.bottomNavigationBar?.let { ZPBottomNavigationBar.ADAPTER.encodeWithTag(writer, 4, it) }
        value.container?.let { ZPContainer.ADAPTER.encodeWithTag(writer, 3, it) }
        value.topNavigationBar?.let { ZPTopNavigationBar.ADAPTER.encodeWithTag(writer, 2, it) }
        if (value.rUid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.rUid)
    }
}
