package app.proto

import com.zoho.desk.platform.proto.type.ZPFont
import com.zoho.desk.platform.proto.type.ZPFontStyle
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's fonts: the current font style id and its fonts by name.
 */
class FontResources(val fontStyles: Map<String, ZPFontStyle>, defaultFontId: String) {
    val fontId = MutableStateFlow<String?>(defaultFontId)
    val fonts: Map<String, ZPFont> = fontStyles[defaultFontId]?.font.orEmpty()
}
