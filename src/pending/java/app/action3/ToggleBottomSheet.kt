package app.action3

import com.zoho.desk.platform.proto.businessLogic.ToggleUI
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Both properties are required when decoding; sheetState cannot be null, while sheetId can.
 */
@Serializable
@SerialName("ToggleBottomSheet")
internal data class ToggleBottomSheet(
    internal val sheetState: ToggleUI.SheetState,
    internal val sheetId: String?
) : GridBinding() {

    companion object {

        /**
         * Index 0 holds the SheetState enum serializer that ToggleBottomSheetSerializer casts and
         * reuses.
         */
        internal val childSerializers = arrayOf<KSerializer<*>?>(
            createSimpleEnumSerializer(
                "com.zoho.desk.platform.proto.businessLogic.ToggleUI.SheetState",
                ToggleUI.SheetState.values()
            ), null
        )
    }
}
