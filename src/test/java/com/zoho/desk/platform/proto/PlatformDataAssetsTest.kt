/*
 * Parses the ASAP_COMMON and ASAP_STYLE assets with ZPlatformProtoUtil.parseProtoBufInputStream
 * and checks the resulting ZPApp. The load state must have a loader pattern, and each error state
 * must have image, label, content and retry items. Every palette key must appear in both the light
 * and the dark colours. The regular14 and medium16 font styles must be present. A copy of the
 * common asset with its last byte removed must parse to null.
 */
package com.zoho.desk.platform.proto

import android.content.Context
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPApp
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPColorRGB
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPFontWeightType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlatformDataAssetsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    // the keys ZDPortalPlatformDataBridge.prepareThemeColorPalette fills
    private val paletteKeys = listOf(
        "windowBackground", "colorAccent", "itemBackground", "textColorPrimary", "textColorSecondary",
        "colorOnPrimary", "colorPrimary", "colorPrimaryDark", "iconTint", "divider", "listSelector", "hint",
        "formFieldBorder", "errorColor", "TextPrimaryInverse80"
    )

    // as ZDPortalPlatformDataBridge.prepareUIData hands them over: common before style
    private fun sharedAssets(): ZPApp? = ZPlatformProtoUtil.parseProtoBufInputStream(
        listOf("ASAP_COMMON.dat", "ASAP_STYLE.dat").map { context.assets.open(it) }
    )

    @Test
    fun builtAssetsYieldTheUiStatesColoursAndFontsOfTheSource() {
        val app = sharedAssets()!!

        // Maps each UI state to the patterns of its container segment. If a state repeats, the
        // last one wins.
        val states = app.uiStatesList.associate { it.uiState to it.containerSegment.patternsList }
        assertEquals(ZPlatformUIProto.ZPItemType.loader,
            states[ZPUIStateType.load]!!.single { it.key == "TintedLoaderWithBG" }.itemType)
        mapOf(
            ZPUIStateType.noData to listOf("zpnodataimage", "zpnodata", "zpnodatacontent"),
            ZPUIStateType.dataError to listOf("zpDataErrorImage", "zpDataErrorLabel", "zpDataErrorContent"),
            ZPUIStateType.networkError to listOf("zpNetworkErrorImage", "zpNetworkErrorLabel", "zpNetworkErrorContent")
        ).forEach { (state, keys) ->
            val pattern = states[state]!!.first()
            // Each error pattern must list its three keys followed by the retry button, in that
            // order.
            assertEquals(keys + "zpRetryButton", pattern.itemsList.map { it.key })
            assertEquals("zpRetry", pattern.itemsList.last().actionsList.single().actionKey)
        }

        for (colors in listOf(app.lightColorsList, app.darkColorsList)) {
            // Indexes the colours by uid. Each palette key must be present, have itself as rUid
            // and be fully opaque.
            val byUid: Map<String, ZPColorRGB> = colors.associateBy { it.colorUid }
            paletteKeys.forEach { key ->
                val color = byUid[key]
                assertNotNull(key, color)
                assertEquals(key, color!!.rUid)
                assertEquals(1f, color.a, 0f)
            }
        }
        // Packs r, g and b into one 24-bit value. The light window background must equal 0xFFFFFF.
        assertEquals(0xFFFFFF, app.lightColorsList.first { it.colorUid == "windowBackground" }.let { (it.r shl 16) or (it.g shl 8) or it.b })

        // Maps each font style uid to its size and weight.
        val fonts = app.fontStylesList.associate { it.fontStyleUid to (it.fontSize to it.fontWeight) }
        assertEquals(14 to ZPFontWeightType.regular, fonts["regular14"])
        assertEquals(16 to ZPFontWeightType.medium, fonts["medium16"])
    }

    @Test
    fun aTruncatedAssetParsesToNull() {
        val bytes = context.assets.open("ASAP_COMMON.dat").readBytes()
        // Dropping the last byte leaves an incomplete message, which the parser reports as null
        // instead of throwing.
        assertNull(ZPlatformProtoUtil.parseProtoBufInputStream(bytes.copyOf(bytes.size - 1)))
    }
}
