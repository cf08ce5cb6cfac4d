/*
 * Value holder for an indicator's size types, sizes, color, corner shape and margin, with
 * hand-written equality, hashing and text form. equals compares the seven constructor fields in
 * turn and returns false at the first mismatch. hashCode folds the same fields with a
 * multiply-by-31 scheme, and toString prints the sizes as Dp and the color as a Color. Alignment
 * is not stored; all three methods treat it as CenterHorizontally.
 */
package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.zoho.desk.platform.proto.ui.item.ZPSize

class IndicatorData(
    val widthType: ZPSize.ZPItemSizeType,
    val width: Float,
    val heightType: ZPSize.ZPItemSizeType,
    val height: Float,
    val color: Long,
    val cornerRadius: RoundedCornerShape,
    val margin: PaddingValues
) {
    /**
     * Equal instances must produce equal hashCode results, so a field added to this comparison
     * also has to be added to hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IndicatorData) {
            return false
        }
        if (widthType != other.widthType) {
            return false
        }
        if (width != other.width) {
            return false
        }
        if (heightType != other.heightType) {
            return false
        }
        if (height != other.height) {
            return false
        }
        if (color != other.color) {
            return false
        }
        if (cornerRadius != other.cornerRadius) {
            return false
        }
        if (margin != other.margin) {
            return false
        }
        // The alignment is fixed, so both sides share it.
        val alignment = Alignment.CenterHorizontally
        if (alignment != alignment) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each step adds the next field's hash and multiplies by 31, so the order of fields
        // changes the result. The color is hashed as a Color built from the raw Long.
        val widthHash = (widthType.hashCode() * 31 + width.hashCode()) * 31
        val heightHash = ((heightType.hashCode() + widthHash) * 31 + height.hashCode()) * 31
        val colorHash = (heightHash + Color(color.toULong()).hashCode()) * 31
        val shapeHash = (cornerRadius.hashCode() + colorHash) * 31
        val marginHash = (margin.hashCode() + shapeHash) * 31
        // Hash of the fixed alignment.
        return java.lang.Float.floatToIntBits(0.0f) + marginHash
    }

    override fun toString(): String {
        val widthText = Dp(width).toString()
        val heightText = Dp(height).toString()
        val colorText = Color(color.toULong()).toString()
        return "ZPIndicatorData(widthType=$widthType, width=$widthText, heightType=$heightType, height=$heightText, color=" +
            "$colorText, cornerRadius=$cornerRadius, margin=$margin, alignment=${Alignment.CenterHorizontally})"
    }
}
