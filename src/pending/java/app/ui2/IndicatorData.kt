package app.ui2

import com.zoho.desk.platform.proto.ui.item.ZPSize

/**
 * Holds an indicator's size, color, corner shape and margin. Alignment is not stored: equals,
 * hashCode and toString all use one fixed value.
 */
class IndicatorData(
    val widthType: ZPSize.ZPItemSizeType,
    val width: Float,
    val heightType: ZPSize.ZPItemSizeType,
    val height: Float,
    val color: Long,
    val cornerRadius: M.f_2,
    val margin: F.v0_2
) {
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
        // Widths and heights are compared through the helper rather than with ==, so equality
        // follows that helper's rules for these values.
        if (!U0.e_2.a(width, other.width)) {
            return false
        }
        if (heightType != other.heightType) {
            return false
        }
        if (!U0.e_2.a(height, other.height)) {
            return false
        }
        if (!o0.x_2.c(color, other.color)) {
            return false
        }
        if (cornerRadius != other.cornerRadius) {
            return false
        }
        if (margin != other.margin) {
            return false
        }
        // The alignment is fixed, so both sides share it.
        val alignment = i0.b_2.n
        if (alignment != alignment) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Fields are folded into the hash in the same order equals compares them, each step
        // multiplying by 31, so equal instances hash equal.
        val widthHash = y.a_2.c(widthType.hashCode() * 31, width, 31)
        val heightHash = y.a_2.c((heightType.hashCode() + widthHash) * 31, height, 31)
        val colorHash = A.x_2.o(heightHash, 31, color)
        val shapeHash = (cornerRadius.hashCode() + colorHash) * 31
        // floatToIntBits(0.0f) is 0, so the fixed alignment adds nothing and the result equals
        // marginHash.
        val marginHash = (margin.hashCode() + shapeHash) * 31
        // Hash of the fixed alignment.
        return java.lang.Float.floatToIntBits(0.0f) + marginHash
    }

    override fun toString(): String {
        val widthText = U0.e_2.b(width)
        val heightText = U0.e_2.b(height)
        val colorText = o0.x_2.i(color)
        return "ZPIndicatorData(widthType=$widthType, width=$widthText, heightType=$heightType, height=$heightText, color=" +
            "$colorText, cornerRadius=$cornerRadius, margin=$margin, alignment=${i0.b_2.n})"
    }
}
