/*
 * Models one UI command as a protobuf message whose nineteen optional fields all belong to the
 * oneof UIAction, so a valid instance holds at most one of them or none. The constructor check
 * enforces that limit. The same check runs again for every copy, because copy rebuilds through the
 * constructor. Equality and hashing cover every field plus the unknown bytes kept from decoding,
 * and the hash is cached in the superclass once computed. The companion ADAPTER is handed to the
 * Message superclass and is the single ZPUIActionAdapter instance used to read and write this
 * type.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.type.ZPThemeMode
import okio.ByteString
import proto.adapters.ZPUIActionAdapter

/**
 * Each constructor field defaults to null, so ZPUIAction() is a valid message with no action
 * selected. Field tags run 1 to 22 but skip 12, 16 and 17, while schemaIndex counts 0 to 18
 * without gaps; tag numbers are what identify fields on the wire, so they must not be renumbered.
 * The builder type argument is Nothing, which matches newBuilder below never returning.
 */
class ZPUIAction(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ToggleDrawer#ADAPTER",
        oneofName = "UIAction",
        schemaIndex = 0,
    )
    val toggleDrawer: ToggleDrawer? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPBottomSheetUIAction#ADAPTER",
        oneofName = "UIAction",
        schemaIndex = 1,
    )
    val bottomSheetAction: ZPBottomSheetUIAction? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ToggleUI#ADAPTER",
        oneofName = "UIAction",
        schemaIndex = 2,
    )
    val toggleAlertDialog: ToggleUI? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPThemeRender#ADAPTER",
        oneofName = "UIAction",
        schemaIndex = 3,
    )
    val setTheme: ZPThemeRender? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.type.ZPThemeMode#ADAPTER",
        oneofName = "UIAction",
        schemaIndex = 4,
    )
    val setThemeMode: ZPThemeMode? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPThemeGetter#ADAPTER",
        oneofName = "UIAction",
        schemaIndex = 5,
    )
    val getTheme: ZPThemeGetter? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.zoho.desk.platform.proto.type.ZPOutput#ADAPTER",
        oneofName = "UIAction",
        schemaIndex = 6,
    )
    val getThemeMode: ZPOutput? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPFontRender#ADAPTER",
        oneofName = "UIAction",
        schemaIndex = 7,
    )
    val setFont: ZPFontRender? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPFontGetter#ADAPTER",
        oneofName = "UIAction",
        schemaIndex = 8,
    )
    val getFont: ZPFontGetter? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.zoho.desk.platform.proto.businessLogic.RenderUIState#ADAPTER",
        oneofName = "UIAction",
        schemaIndex = 9,
    )
    val setUIState: RenderUIState? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPViewAction#ADAPTER",
        oneofName = "UIAction",
        schemaIndex = 10,
    )
    val viewAction: ZPViewAction? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ShowSnackBar#ADAPTER",
        oneofName = "UIAction",
        schemaIndex = 11,
    )
    val showSnackBar: ShowSnackBar? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.zoho.desk.platform.proto.businessLogic.DismissSnackBar#ADAPTER",
        oneofName = "UIAction",
        schemaIndex = 12,
    )
    val dismissSnackBar: DismissSnackBar? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ShowToast#ADAPTER",
        oneofName = "UIAction",
        schemaIndex = 13,
    )
    val showToast: ShowToast? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPSystemPickerConfig#ADAPTER",
        oneofName = "UIAction",
        schemaIndex = 14,
    )
    val showSystemPicker: ZPSystemPickerConfig? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPPreview#ADAPTER",
        oneofName = "UIAction",
        schemaIndex = 15,
    )
    val showPreview: ZPPreview? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPInAppBrowser#ADAPTER",
        oneofName = "UIAction",
        schemaIndex = 16,
    )
    val launchInAppBrowser: ZPInAppBrowser? = null,
    @field:WireField(
        tag = 21,
        adapter = "com.zoho.desk.platform.proto.businessLogic.SetOrientation#ADAPTER",
        oneofName = "UIAction",
        schemaIndex = 17,
    )
    val setOrientation: SetOrientation? = null,
    @field:WireField(
        tag = 22,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ClearImageCache#ADAPTER",
        oneofName = "UIAction",
        schemaIndex = 18,
    )
    val clearImageCache: ClearImageCache? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPUIAction, Nothing>(ADAPTER, unknownFields) {
    // Construction fails for any combination that sets more than one action, whether it comes from
    // a direct call, from copy, or from anything else that calls this constructor.
    init {
        // countNonNull counts the arguments that are not null, and require throws
        // IllegalArgumentException with the message below when the count exceeds 1. For example,
        // passing both setTheme and setFont gives a count of 2 and throws, while passing only
        // showToast gives 1 and passes.
        require(countNonNull(toggleDrawer, bottomSheetAction, toggleAlertDialog, setTheme,
            setThemeMode, getTheme, getThemeMode, setFont, getFont, setUIState, viewAction,
            showSnackBar, dismissSnackBar, showToast, showSystemPicker, showPreview,
            launchInAppBrowser, setOrientation, clearImageCache) <= 1) {
            "At most one of toggleDrawer, bottomSheetAction, toggleAlertDialog, setTheme, setThemeMode, getTheme, getThemeMode, setFont, getFont, setUIState, viewAction, showSnackBar, dismissSnackBar, showToast, showSystemPicker, showPreview, launchInAppBrowser, setOrientation, clearImageCache may be non-null"
        }
    }

    // Always throws AssertionError, so callers must derive changed instances with copy instead of
    // a builder.
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPUIAction) return false
        // Unknown fields are compared before any action. Two messages that carry the same action
        // but kept different unrecognised bytes are therefore not equal.
        if (unknownFields != other.unknownFields) return false
        // Every field is compared, not only the one that is set. Because both sides hold at most
        // one non-null field, equality means the same action slot is chosen and its values are
        // equal.
        return toggleDrawer == other.toggleDrawer &&
            bottomSheetAction == other.bottomSheetAction &&
            toggleAlertDialog == other.toggleAlertDialog &&
            setTheme == other.setTheme &&
            setThemeMode == other.setThemeMode &&
            getTheme == other.getTheme &&
            getThemeMode == other.getThemeMode &&
            setFont == other.setFont &&
            getFont == other.getFont &&
            setUIState == other.setUIState &&
            viewAction == other.viewAction &&
            showSnackBar == other.showSnackBar &&
            dismissSnackBar == other.dismissSnackBar &&
            showToast == other.showToast &&
            showSystemPicker == other.showSystemPicker &&
            showPreview == other.showPreview &&
            launchInAppBrowser == other.launchInAppBrowser &&
            setOrientation == other.setOrientation &&
            clearImageCache == other.clearImageCache
      }

  override fun hashCode(): Int {
        // super.hashCode acts as a cache in which 0 means not yet computed. If the real hash
        // happens to be 0, it is recomputed on every call, with the same result.
        var result = super.hashCode
        if (result == 0) {
            // The hash starts from the unknown bytes, and each field is then folded in by
            // multiplying by 37 and adding its hash, or 0 when null. Int overflow simply wraps.
            // With only toggleDrawer set, whose hash is d, and unknown-field hash h, the result is
            // (h*37 + d) multiplied by 37 eighteen more times.
            result = unknownFields.hashCode()
            result = result * 37 + (toggleDrawer?.hashCode() ?: 0)
            result = result * 37 + (bottomSheetAction?.hashCode() ?: 0)
            result = result * 37 + (toggleAlertDialog?.hashCode() ?: 0)
            result = result * 37 + (setTheme?.hashCode() ?: 0)
            result = result * 37 + (setThemeMode?.hashCode() ?: 0)
            result = result * 37 + (getTheme?.hashCode() ?: 0)
            result = result * 37 + (getThemeMode?.hashCode() ?: 0)
            result = result * 37 + (setFont?.hashCode() ?: 0)
            result = result * 37 + (getFont?.hashCode() ?: 0)
            result = result * 37 + (setUIState?.hashCode() ?: 0)
            result = result * 37 + (viewAction?.hashCode() ?: 0)
            result = result * 37 + (showSnackBar?.hashCode() ?: 0)
            result = result * 37 + (dismissSnackBar?.hashCode() ?: 0)
            result = result * 37 + (showToast?.hashCode() ?: 0)
            result = result * 37 + (showSystemPicker?.hashCode() ?: 0)
            result = result * 37 + (showPreview?.hashCode() ?: 0)
            result = result * 37 + (launchInAppBrowser?.hashCode() ?: 0)
            result = result * 37 + (setOrientation?.hashCode() ?: 0)
            result = result * 37 + (clearImageCache?.hashCode() ?: 0)
            // Storing the hash relies on the fields being vals, so the hash cannot become stale
            // after it is cached.
            super.hashCode = result
        }
        // This returns the freshly computed value on the first call and the cached one afterwards.
        return result
  }

  override fun toString(): String {
        // Only non-null fields are listed, so the output is ZPUIAction{} when no action is set, or
        // for example ZPUIAction{showToast=...} with one entry. Unknown fields are never printed.
        val result = mutableListOf<String>()
        if (toggleDrawer != null) result += """toggleDrawer=$toggleDrawer"""
        if (bottomSheetAction != null) result += """bottomSheetAction=$bottomSheetAction"""
        if (toggleAlertDialog != null) result += """toggleAlertDialog=$toggleAlertDialog"""
        if (setTheme != null) result += """setTheme=$setTheme"""
        if (setThemeMode != null) result += """setThemeMode=$setThemeMode"""
        if (getTheme != null) result += """getTheme=$getTheme"""
        if (getThemeMode != null) result += """getThemeMode=$getThemeMode"""
        if (setFont != null) result += """setFont=$setFont"""
        if (getFont != null) result += """getFont=$getFont"""
        if (setUIState != null) result += """setUIState=$setUIState"""
        if (viewAction != null) result += """viewAction=$viewAction"""
        if (showSnackBar != null) result += """showSnackBar=$showSnackBar"""
        if (dismissSnackBar != null) result += """dismissSnackBar=$dismissSnackBar"""
        if (showToast != null) result += """showToast=$showToast"""
        if (showSystemPicker != null) result += """showSystemPicker=$showSystemPicker"""
        if (showPreview != null) result += """showPreview=$showPreview"""
        if (launchInAppBrowser != null) result += """launchInAppBrowser=$launchInAppBrowser"""
        if (setOrientation != null) result += """setOrientation=$setOrientation"""
        if (clearImageCache != null) result += """clearImageCache=$clearImageCache"""
        return result.joinToString(prefix = "ZPUIAction{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so setting a new action without clearing the old
  // one trips the constructor check. If a holds setTheme, a.copy(showToast = t) throws, while
  // a.copy(setTheme = null, showToast = t) succeeds. Unknown fields carry over unless they are
  // replaced.
  fun copy(
        toggleDrawer: ToggleDrawer? = this.toggleDrawer,
        bottomSheetAction: ZPBottomSheetUIAction? = this.bottomSheetAction,
        toggleAlertDialog: ToggleUI? = this.toggleAlertDialog,
        setTheme: ZPThemeRender? = this.setTheme,
        setThemeMode: ZPThemeMode? = this.setThemeMode,
        getTheme: ZPThemeGetter? = this.getTheme,
        getThemeMode: ZPOutput? = this.getThemeMode,
        setFont: ZPFontRender? = this.setFont,
        getFont: ZPFontGetter? = this.getFont,
        setUIState: RenderUIState? = this.setUIState,
        viewAction: ZPViewAction? = this.viewAction,
        showSnackBar: ShowSnackBar? = this.showSnackBar,
        dismissSnackBar: DismissSnackBar? = this.dismissSnackBar,
        showToast: ShowToast? = this.showToast,
        showSystemPicker: ZPSystemPickerConfig? = this.showSystemPicker,
        showPreview: ZPPreview? = this.showPreview,
        launchInAppBrowser: ZPInAppBrowser? = this.launchInAppBrowser,
        setOrientation: SetOrientation? = this.setOrientation,
        clearImageCache: ClearImageCache? = this.clearImageCache,
        unknownFields: ByteString = this.unknownFields
    ): ZPUIAction = ZPUIAction(toggleDrawer, bottomSheetAction, toggleAlertDialog, setTheme,
          setThemeMode, getTheme, getThemeMode, setFont, getFont, setUIState, viewAction,
          showSnackBar, dismissSnackBar, showToast, showSystemPicker, showPreview,
          launchInAppBrowser, setOrientation, clearImageCache, unknownFields)

  // The companion holds the adapter that the constructor passes to Message.
  companion object {
    // @JvmField exposes ADAPTER to Java as a plain static field. The arguments give the adapter
    // length-delimited encoding, the ZPUIAction class, its type URL, proto3 syntax, no identity
    // value, and BusinessLogic.proto as the source file name.
    @JvmField
    val ADAPTER: ProtoAdapter<ZPUIAction> = ZPUIActionAdapter(FieldEncoding.LENGTH_DELIMITED,
            ZPUIAction::class, "type.googleapis.com/ZPUIAction", Syntax.PROTO_3, null,
            "BusinessLogic.proto")

    // This fixes the Java serialization version identifier for the class at 0.
    private const val serialVersionUID: Long = 0L
  }
}
