/*
 * Translates ZPUIAction messages between objects and protobuf bytes. The message carries nineteen
 * optional action fields at tags 1 to 22; tags 12, 16 and 17 are not used here, so they are
 * treated as unknown. setThemeMode at tag 5 is an enum, and the other eighteen fields each go
 * through their own type's ADAPTER. encodedSize must give exactly the length that either encode
 * writes, decode must map the same tags back, and redact must list the same nested fields. A field
 * that is added or renumbered therefore has to change in all five methods together.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ClearImageCache
import com.zoho.desk.platform.proto.businessLogic.DismissSnackBar
import com.zoho.desk.platform.proto.businessLogic.RenderUIState
import com.zoho.desk.platform.proto.businessLogic.SetOrientation
import com.zoho.desk.platform.proto.businessLogic.ShowSnackBar
import com.zoho.desk.platform.proto.businessLogic.ShowToast
import com.zoho.desk.platform.proto.businessLogic.ToggleDrawer
import com.zoho.desk.platform.proto.businessLogic.ToggleUI
import com.zoho.desk.platform.proto.businessLogic.ZPBottomSheetUIAction
import com.zoho.desk.platform.proto.businessLogic.ZPFontGetter
import com.zoho.desk.platform.proto.businessLogic.ZPFontRender
import com.zoho.desk.platform.proto.businessLogic.ZPInAppBrowser
import com.zoho.desk.platform.proto.businessLogic.ZPPreview
import com.zoho.desk.platform.proto.businessLogic.ZPSystemPickerConfig
import com.zoho.desk.platform.proto.businessLogic.ZPThemeGetter
import com.zoho.desk.platform.proto.businessLogic.ZPThemeRender
import com.zoho.desk.platform.proto.businessLogic.ZPUIAction
import com.zoho.desk.platform.proto.businessLogic.ZPViewAction
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.type.ZPThemeMode
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Constructor arguments go unchanged to ProtoAdapter. The class declares no fields of its own, so
 * each result depends only on the value or reader passed in.
 */
class ZPUIActionAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: ZPUIAction?,
  sourceFile: String?
) : ProtoAdapter<ZPUIAction>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
  /**
   * Sums the unknown bytes and every field's tagged size without null checks, because a field
   * adapter returns 0 for a null value, so only present fields count. For example, a message
   * holding only a 3-byte showToast costs key 1 + length 1 + 3 = 5 bytes.
   */
  override fun encodedSize(`value`: ZPUIAction): Int {
    var size = `value`.unknownFields.size
    size += ToggleDrawer.ADAPTER.encodedSizeWithTag(1, `value`.toggleDrawer)
    size += ZPBottomSheetUIAction.ADAPTER.encodedSizeWithTag(2, `value`.bottomSheetAction)
    size += ToggleUI.ADAPTER.encodedSizeWithTag(3, `value`.toggleAlertDialog)
    size += ZPThemeRender.ADAPTER.encodedSizeWithTag(4, `value`.setTheme)
    // setThemeMode is an enum, so its size is a varint key plus the varint of the constant's
    // value, with no length prefix.
    size += ZPThemeMode.ADAPTER.encodedSizeWithTag(5, `value`.setThemeMode)
    size += ZPThemeGetter.ADAPTER.encodedSizeWithTag(6, `value`.getTheme)
    size += ZPOutput.ADAPTER.encodedSizeWithTag(7, `value`.getThemeMode)
    size += ZPFontRender.ADAPTER.encodedSizeWithTag(8, `value`.setFont)
    size += ZPFontGetter.ADAPTER.encodedSizeWithTag(9, `value`.getFont)
    size += RenderUIState.ADAPTER.encodedSizeWithTag(10, `value`.setUIState)
    size += ZPViewAction.ADAPTER.encodedSizeWithTag(11, `value`.viewAction)
    size += ShowSnackBar.ADAPTER.encodedSizeWithTag(13, `value`.showSnackBar)
    size += DismissSnackBar.ADAPTER.encodedSizeWithTag(14, `value`.dismissSnackBar)
    size += ShowToast.ADAPTER.encodedSizeWithTag(15, `value`.showToast)
    // From tag 16 up, the field key no longer fits in one varint byte. For example, tag 18 as a
    // length-delimited field gives 18*8+2 = 146, which takes two bytes.
    size += ZPSystemPickerConfig.ADAPTER.encodedSizeWithTag(18, `value`.showSystemPicker)
    size += ZPPreview.ADAPTER.encodedSizeWithTag(19, `value`.showPreview)
    size += ZPInAppBrowser.ADAPTER.encodedSizeWithTag(20, `value`.launchInAppBrowser)
    size += SetOrientation.ADAPTER.encodedSizeWithTag(21, `value`.setOrientation)
    size += ClearImageCache.ADAPTER.encodedSizeWithTag(22, `value`.clearImageCache)
    return size
  }

  /**
   * Writes fields in ascending tag order with the unknown bytes last. A null field writes nothing,
   * which matches its zero size in encodedSize.
   */
  override fun encode(writer: ProtoWriter, `value`: ZPUIAction) {
    ToggleDrawer.ADAPTER.encodeWithTag(writer, 1, `value`.toggleDrawer)
    ZPBottomSheetUIAction.ADAPTER.encodeWithTag(writer, 2, `value`.bottomSheetAction)
    ToggleUI.ADAPTER.encodeWithTag(writer, 3, `value`.toggleAlertDialog)
    ZPThemeRender.ADAPTER.encodeWithTag(writer, 4, `value`.setTheme)
    ZPThemeMode.ADAPTER.encodeWithTag(writer, 5, `value`.setThemeMode)
    ZPThemeGetter.ADAPTER.encodeWithTag(writer, 6, `value`.getTheme)
    ZPOutput.ADAPTER.encodeWithTag(writer, 7, `value`.getThemeMode)
    ZPFontRender.ADAPTER.encodeWithTag(writer, 8, `value`.setFont)
    ZPFontGetter.ADAPTER.encodeWithTag(writer, 9, `value`.getFont)
    RenderUIState.ADAPTER.encodeWithTag(writer, 10, `value`.setUIState)
    ZPViewAction.ADAPTER.encodeWithTag(writer, 11, `value`.viewAction)
    ShowSnackBar.ADAPTER.encodeWithTag(writer, 13, `value`.showSnackBar)
    DismissSnackBar.ADAPTER.encodeWithTag(writer, 14, `value`.dismissSnackBar)
    ShowToast.ADAPTER.encodeWithTag(writer, 15, `value`.showToast)
    ZPSystemPickerConfig.ADAPTER.encodeWithTag(writer, 18, `value`.showSystemPicker)
    ZPPreview.ADAPTER.encodeWithTag(writer, 19, `value`.showPreview)
    ZPInAppBrowser.ADAPTER.encodeWithTag(writer, 20, `value`.launchInAppBrowser)
    SetOrientation.ADAPTER.encodeWithTag(writer, 21, `value`.setOrientation)
    ClearImageCache.ADAPTER.encodeWithTag(writer, 22, `value`.clearImageCache)
    writer.writeBytes(`value`.unknownFields)
  }

  /**
   * ReverseProtoWriter builds its output from the end backwards. This method therefore visits
   * fields from tag 22 down to 1 and writes the unknown bytes first, and the final bytes come out
   * in the same order the forward encoder produces.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ZPUIAction) {
    writer.writeBytes(`value`.unknownFields)
    ClearImageCache.ADAPTER.encodeWithTag(writer, 22, `value`.clearImageCache)
    SetOrientation.ADAPTER.encodeWithTag(writer, 21, `value`.setOrientation)
    ZPInAppBrowser.ADAPTER.encodeWithTag(writer, 20, `value`.launchInAppBrowser)
    ZPPreview.ADAPTER.encodeWithTag(writer, 19, `value`.showPreview)
    ZPSystemPickerConfig.ADAPTER.encodeWithTag(writer, 18, `value`.showSystemPicker)
    ShowToast.ADAPTER.encodeWithTag(writer, 15, `value`.showToast)
    DismissSnackBar.ADAPTER.encodeWithTag(writer, 14, `value`.dismissSnackBar)
    ShowSnackBar.ADAPTER.encodeWithTag(writer, 13, `value`.showSnackBar)
    ZPViewAction.ADAPTER.encodeWithTag(writer, 11, `value`.viewAction)
    RenderUIState.ADAPTER.encodeWithTag(writer, 10, `value`.setUIState)
    ZPFontGetter.ADAPTER.encodeWithTag(writer, 9, `value`.getFont)
    ZPFontRender.ADAPTER.encodeWithTag(writer, 8, `value`.setFont)
    ZPOutput.ADAPTER.encodeWithTag(writer, 7, `value`.getThemeMode)
    ZPThemeGetter.ADAPTER.encodeWithTag(writer, 6, `value`.getTheme)
    ZPThemeMode.ADAPTER.encodeWithTag(writer, 5, `value`.setThemeMode)
    ZPThemeRender.ADAPTER.encodeWithTag(writer, 4, `value`.setTheme)
    ToggleUI.ADAPTER.encodeWithTag(writer, 3, `value`.toggleAlertDialog)
    ZPBottomSheetUIAction.ADAPTER.encodeWithTag(writer, 2, `value`.bottomSheetAction)
    ToggleDrawer.ADAPTER.encodeWithTag(writer, 1, `value`.toggleDrawer)
  }

  /**
   * Every local starts null and stays null unless its tag is read. Empty input therefore decodes
   * to a ZPUIAction with all fields null and no unknown bytes.
   */
  override fun decode(reader: ProtoReader): ZPUIAction {
    var toggleDrawer: ToggleDrawer? = null
    var bottomSheetAction: ZPBottomSheetUIAction? = null
    var toggleAlertDialog: ToggleUI? = null
    var setTheme: ZPThemeRender? = null
    var setThemeMode: ZPThemeMode? = null
    var getTheme: ZPThemeGetter? = null
    var getThemeMode: ZPOutput? = null
    var setFont: ZPFontRender? = null
    var getFont: ZPFontGetter? = null
    var setUIState: RenderUIState? = null
    var viewAction: ZPViewAction? = null
    var showSnackBar: ShowSnackBar? = null
    var dismissSnackBar: DismissSnackBar? = null
    var showToast: ShowToast? = null
    var showSystemPicker: ZPSystemPickerConfig? = null
    var showPreview: ZPPreview? = null
    var launchInAppBrowser: ZPInAppBrowser? = null
    var setOrientation: SetOrientation? = null
    var clearImageCache: ClearImageCache? = null
    // forEachTag runs this block once per field, in input order, and returns the bytes gathered by
    // readUnknownField and addUnknownField. A tag seen twice overwrites the earlier value instead
    // of merging with it.
    val unknownFields = reader.forEachTag { tag ->
      when(tag) {
        1 -> toggleDrawer = ToggleDrawer.ADAPTER.decode(reader)
        2 -> bottomSheetAction = ZPBottomSheetUIAction.ADAPTER.decode(reader)
        3 -> toggleAlertDialog = ToggleUI.ADAPTER.decode(reader)
        4 -> setTheme = ZPThemeRender.ADAPTER.decode(reader)
        // When the enum constant is not recognised, setThemeMode keeps whatever it held before,
        // null unless tag 5 came earlier. The raw number is stored under tag 5 as a varint, so
        // encoding the result writes it back.
        5 -> try {
          setThemeMode = ZPThemeMode.ADAPTER.decode(reader)
        } catch(e: ProtoAdapter.EnumConstantNotFoundException) {
          // An unrecognised enum value is kept as an unknown field
          reader.addUnknownField(
            tag,
            FieldEncoding.VARINT,
            e.`value`.toLong()
          )
        }
        6 -> getTheme = ZPThemeGetter.ADAPTER.decode(reader)
        7 -> getThemeMode = ZPOutput.ADAPTER.decode(reader)
        8 -> setFont = ZPFontRender.ADAPTER.decode(reader)
        9 -> getFont = ZPFontGetter.ADAPTER.decode(reader)
        10 -> setUIState = RenderUIState.ADAPTER.decode(reader)
        11 -> viewAction = ZPViewAction.ADAPTER.decode(reader)
        // Tags 12, 16 and 17 have no branch and fall to the else case, so their bytes survive only
        // inside unknownFields.
        13 -> showSnackBar = ShowSnackBar.ADAPTER.decode(reader)
        14 -> dismissSnackBar = DismissSnackBar.ADAPTER.decode(reader)
        15 -> showToast = ShowToast.ADAPTER.decode(reader)
        18 -> showSystemPicker = ZPSystemPickerConfig.ADAPTER.decode(reader)
        19 -> showPreview = ZPPreview.ADAPTER.decode(reader)
        20 -> launchInAppBrowser = ZPInAppBrowser.ADAPTER.decode(reader)
        21 -> setOrientation = SetOrientation.ADAPTER.decode(reader)
        22 -> clearImageCache = ClearImageCache.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // unknownFields holds both the unmatched tags and any unrecognised setThemeMode numbers, so
    // encoding this object again reproduces them.
    return ZPUIAction(
      toggleDrawer = toggleDrawer,
      bottomSheetAction = bottomSheetAction,
      toggleAlertDialog = toggleAlertDialog,
      setTheme = setTheme,
      setThemeMode = setThemeMode,
      getTheme = getTheme,
      getThemeMode = getThemeMode,
      setFont = setFont,
      getFont = getFont,
      setUIState = setUIState,
      viewAction = viewAction,
      showSnackBar = showSnackBar,
      dismissSnackBar = dismissSnackBar,
      showToast = showToast,
      showSystemPicker = showSystemPicker,
      showPreview = showPreview,
      launchInAppBrowser = launchInAppBrowser,
      setOrientation = setOrientation,
      clearImageCache = clearImageCache,
      unknownFields = unknownFields,
    )
  }

  /**
   * Returns a copy in which each present nested field is replaced by its adapter's redacted form,
   * null fields stay null through the safe call, and the unknown bytes are dropped. setThemeMode
   * is not listed, so copy keeps its value unchanged.
   */
  override fun redact(`value`: ZPUIAction): ZPUIAction = `value`.copy(
    toggleDrawer = `value`.toggleDrawer?.let(ToggleDrawer.ADAPTER::redact),
    bottomSheetAction = `value`.bottomSheetAction?.let(ZPBottomSheetUIAction.ADAPTER::redact),
    toggleAlertDialog = `value`.toggleAlertDialog?.let(ToggleUI.ADAPTER::redact),
    setTheme = `value`.setTheme?.let(ZPThemeRender.ADAPTER::redact),
    getTheme = `value`.getTheme?.let(ZPThemeGetter.ADAPTER::redact),
    getThemeMode = `value`.getThemeMode?.let(ZPOutput.ADAPTER::redact),
    setFont = `value`.setFont?.let(ZPFontRender.ADAPTER::redact),
    getFont = `value`.getFont?.let(ZPFontGetter.ADAPTER::redact),
    setUIState = `value`.setUIState?.let(RenderUIState.ADAPTER::redact),
    viewAction = `value`.viewAction?.let(ZPViewAction.ADAPTER::redact),
    showSnackBar = `value`.showSnackBar?.let(ShowSnackBar.ADAPTER::redact),
    dismissSnackBar = `value`.dismissSnackBar?.let(DismissSnackBar.ADAPTER::redact),
    showToast = `value`.showToast?.let(ShowToast.ADAPTER::redact),
    showSystemPicker = `value`.showSystemPicker?.let(ZPSystemPickerConfig.ADAPTER::redact),
    showPreview = `value`.showPreview?.let(ZPPreview.ADAPTER::redact),
    launchInAppBrowser = `value`.launchInAppBrowser?.let(ZPInAppBrowser.ADAPTER::redact),
    setOrientation = `value`.setOrientation?.let(SetOrientation.ADAPTER::redact),
    clearImageCache = `value`.clearImageCache?.let(ClearImageCache.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
