/*
 * Supplies Wire map adapters with String keys, choosing the value adapter by a fixed integer
 * index. Each companion constant is a factory bound to one index, and calling it like a
 * no-argument function returns its adapter. Several indices share a value type, so constants with
 * numbered suffixes yield adapters of the same shape. Nothing is cached here: each invoke calls
 * newMapAdapter again.
 */
package proto.adapters

import com.squareup.wire.ProtoAdapter
import com.zoho.desk.platform.proto.api.ZPRestAPI
import com.zoho.desk.platform.proto.app.UIPattern
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.database.DBResultType
import com.zoho.desk.platform.proto.database.Transaction
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPFontStyle
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPResourceData
import com.zoho.desk.platform.proto.type.ZPTheme
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.type.ZPUIMethod
import com.zoho.desk.platform.proto.ui.ZPAlertDialog
import com.zoho.desk.platform.proto.ui.ZPBottomSheet
import com.zoho.desk.platform.proto.ui.ZPSnackBar
import com.zoho.desk.platform.proto.ui.ZPUIState

/** Creates a string-keyed map adapter whose value type is chosen by [index]. */
class TypeAdapterFactory(private val index: Int) : Function0<ProtoAdapter<Any?>> {
    /**
     * Each map entry is encoded as a nested message with the key as field 1 and the value as field
     * 2, following the protobuf map convention.
     */
    override fun invoke(): ProtoAdapter<Any?> {
        // The branches yield adapters of different value types, so the result is cast to
        // ProtoAdapter<Any?>. Callers must treat the decoded map as Map<String, V>, where V is the
        // value type for their index. Only 0 through 28 are listed; 29 and any other value,
        // negatives included, fall to the else branch.
        return when (index) {
            0 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPThemeColor.ADAPTER
            )

            1 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, TypedValue.ADAPTER
            )

            // Indices 2, 4, 5, 22 and 27 all map strings to ZPResourceData, and so does the else
            // branch.
            2 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPResourceData.ADAPTER
            )

            3 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPFontStyle.ADAPTER
            )

            4 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPResourceData.ADAPTER
            )

            5 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPResourceData.ADAPTER
            )

            6 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPTheme.ADAPTER
            )

            7 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPAlertDialog.ADAPTER
            )

            8 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPRestAPI.ADAPTER
            )

            9 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPBottomSheet.ADAPTER
            )

            10 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, UIPattern.ADAPTER
            )

            11 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPSnackBar.ADAPTER
            )

            // Index 19 produces the same String-to-String adapter.
            12 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ProtoAdapter.STRING
            )

            13 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPUIState.ADAPTER
            )

            14 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, Transaction.ADAPTER
            )

            // Indices 15, 16, 21, 25 and 28 all map strings to ZPMethod.
            15 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPMethod.ADAPTER
            )

            16 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPMethod.ADAPTER
            )

            17 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPUIMethod.ADAPTER
            )

            18 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPMethodAction.ADAPTER
            )

            19 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ProtoAdapter.STRING
            )

            // Indices 20, 24 and 26 all map strings to ZPInputParam.
            20 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPInputParam.ADAPTER
            )

            21 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPMethod.ADAPTER
            )

            22 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPResourceData.ADAPTER
            )

            23 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, DBResultType.ADAPTER
            )

            24 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPInputParam.ADAPTER
            )

            25 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPMethod.ADAPTER
            )

            26 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPInputParam.ADAPTER
            )

            27 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPResourceData.ADAPTER
            )

            // This is the last listed index, so any higher index reaches the else branch.
            28 -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPMethod.ADAPTER
            )

            else -> ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING, ZPResourceData.ADAPTER
            )
        } as ProtoAdapter<Any?>
    }

    /**
     * Each constant is created once, when the companion loads, and always yields the adapter for
     * its index. The names follow the value type, and a numbered suffix marks an index that
     * repeats an earlier type.
     */
    companion object {
        @JvmField
        val THEME_COLOR_MAP: TypeAdapterFactory = TypeAdapterFactory(0)
        @JvmField
        val TYPED_VALUE_MAP: TypeAdapterFactory = TypeAdapterFactory(1)
        @JvmField
        val RESOURCE_DATA_MAP: TypeAdapterFactory = TypeAdapterFactory(2)
        @JvmField
        val FONT_STYLE_MAP: TypeAdapterFactory = TypeAdapterFactory(3)
        @JvmField
        val RESOURCE_DATA_MAP_2: TypeAdapterFactory = TypeAdapterFactory(4)
        @JvmField
        val RESOURCE_DATA_MAP_3: TypeAdapterFactory = TypeAdapterFactory(5)
        @JvmField
        val THEME_MAP: TypeAdapterFactory = TypeAdapterFactory(6)
        @JvmField
        val ALERT_DIALOG_MAP: TypeAdapterFactory = TypeAdapterFactory(7)
        @JvmField
        val REST_API_MAP: TypeAdapterFactory = TypeAdapterFactory(8)
        @JvmField
        val BOTTOM_SHEET_MAP: TypeAdapterFactory = TypeAdapterFactory(9)
        @JvmField
        val UI_PATTERN_MAP: TypeAdapterFactory = TypeAdapterFactory(10)
        @JvmField
        val SNACK_BAR_MAP: TypeAdapterFactory = TypeAdapterFactory(11)
        @JvmField
        val STRING_MAP: TypeAdapterFactory = TypeAdapterFactory(12)
        @JvmField
        val UI_STATE_MAP: TypeAdapterFactory = TypeAdapterFactory(13)
        @JvmField
        val TRANSACTION_MAP: TypeAdapterFactory = TypeAdapterFactory(14)
        @JvmField
        val METHOD_MAP: TypeAdapterFactory = TypeAdapterFactory(15)
        @JvmField
        val METHOD_MAP_2: TypeAdapterFactory = TypeAdapterFactory(16)
        @JvmField
        val UI_METHOD_MAP: TypeAdapterFactory = TypeAdapterFactory(17)
        @JvmField
        val METHOD_ACTION_MAP: TypeAdapterFactory = TypeAdapterFactory(18)
        @JvmField
        val STRING_MAP_2: TypeAdapterFactory = TypeAdapterFactory(19)
        @JvmField
        val INPUT_PARAM_MAP: TypeAdapterFactory = TypeAdapterFactory(20)
        @JvmField
        val METHOD_MAP_3: TypeAdapterFactory = TypeAdapterFactory(21)
        @JvmField
        val RESOURCE_DATA_MAP_4: TypeAdapterFactory = TypeAdapterFactory(22)
        @JvmField
        val DB_RESULT_TYPE_MAP: TypeAdapterFactory = TypeAdapterFactory(23)
        @JvmField
        val INPUT_PARAM_MAP_2: TypeAdapterFactory = TypeAdapterFactory(24)
        @JvmField
        val METHOD_MAP_4: TypeAdapterFactory = TypeAdapterFactory(25)
        @JvmField
        val INPUT_PARAM_MAP_3: TypeAdapterFactory = TypeAdapterFactory(26)
        @JvmField
        val RESOURCE_DATA_MAP_5: TypeAdapterFactory = TypeAdapterFactory(27)
        @JvmField
        val METHOD_MAP_5: TypeAdapterFactory = TypeAdapterFactory(28)
        /**
         * Index 29 has no case of its own, so the else branch serves it, giving ZPResourceData
         * values like RESOURCE_DATA_MAP.
         */
        @JvmField
        val RESOURCE_DATA_MAP_6: TypeAdapterFactory = TypeAdapterFactory(29)
    }
}
