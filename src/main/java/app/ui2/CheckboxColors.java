/*
 * Holds seven packed color longs for a checkbox as an immutable value object, with field-wise
 * equality, a matching hash and a readable string. The constructor takes uncheckedBorderColor
 * second and checkmarkColor third, which differs from the field declaration order, so callers must
 * follow the constructor's order. toString formats each value through
 * CheckboxComposablesKt.colorString.
 */
package app.ui2;


public final class CheckboxColors {
    public final long checkedColor;
    public final long checkmarkColor;
    public final long uncheckedBorderColor;
    public final long disabledCheckedColor;
    public final long disabledUncheckedBorderColor;
    public final long borderColor;
    public final long disabledBorderColor;

    public CheckboxColors(long checkedColor, long uncheckedBorderColor, long checkmarkColor, long disabledCheckedColor, long disabledUncheckedBorderColor, long borderColor, long disabledBorderColor) {
        this.checkedColor = checkedColor;
        this.uncheckedBorderColor = uncheckedBorderColor;
        this.checkmarkColor = checkmarkColor;
        this.disabledCheckedColor = disabledCheckedColor;
        this.disabledUncheckedBorderColor = disabledUncheckedBorderColor;
        this.borderColor = borderColor;
        this.disabledBorderColor = disabledBorderColor;
    }

    /**
     * Two instances are equal only when all seven longs match exactly; null or any other type
     * fails the instanceof test and gives false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckboxColors)) {
            return false;
        }
        CheckboxColors checkboxColors = (CheckboxColors) obj;
        return this.checkedColor == checkboxColors.checkedColor && this.uncheckedBorderColor == checkboxColors.uncheckedBorderColor && this.checkmarkColor == checkboxColors.checkmarkColor && this.disabledCheckedColor == checkboxColors.disabledCheckedColor && this.disabledUncheckedBorderColor == checkboxColors.disabledUncheckedBorderColor && this.borderColor == checkboxColors.borderColor && this.disabledBorderColor == checkboxColors.disabledBorderColor;
    }

    public final int hashCode() {
        // Applies the usual multiply-by-31 scheme across the fields in constructor order, and adds
        // disabledBorderColor last without a multiply. If every field hashed to 1, the steps give
        // 31, then 992, 30783, 954304, 29583455 and 917087136, and adding 1 gives 917087137.
        return Long.hashCode(this.disabledBorderColor) + fold(fold(fold(fold(fold(Long.hashCode(this.checkedColor) * 31, 31, this.uncheckedBorderColor), 31, this.checkmarkColor), 31, this.disabledCheckedColor), 31, this.disabledUncheckedBorderColor), 31, this.borderColor);
    }

    /** One step of the fold: the hash so far with the next field's, times the multiplier. */
    private static int fold(int hash, int multiplier, long field) {
        // Int arithmetic wraps on overflow instead of throwing, so any field values still produce
        // a hash.
        return (hash + Long.hashCode(field)) * multiplier;
    }

    public final String toString() {
        String iColorString = CheckboxComposablesKt.colorString(this.checkedColor);
        String iColorString2 = CheckboxComposablesKt.colorString(this.uncheckedBorderColor);
        String iColorString3 = CheckboxComposablesKt.colorString(this.checkmarkColor);
        String iColorString4 = CheckboxComposablesKt.colorString(this.disabledCheckedColor);
        String iColorString5 = CheckboxComposablesKt.colorString(this.disabledUncheckedBorderColor);
        String iColorString6 = CheckboxComposablesKt.colorString(this.borderColor);
        String iColorString7 = CheckboxComposablesKt.colorString(this.disabledBorderColor);
        // The text starts with ZCheckboxColors rather than the class name, and lists the fields in
        // constructor order.
        StringBuilder sb = new StringBuilder("ZCheckboxColors(checkedColor=").append(iColorString).append(", uncheckedBorderColor=").append(iColorString2).append(", checkmarkColor=");
        sb.append(iColorString3).append(", disabledCheckedColor=").append(iColorString4).append(", disabledUncheckedBorderColor=");
        sb.append(iColorString5).append(", borderColor=").append(iColorString6).append(", disabledBorderColor=");
        return sb.append(iColorString7).append(")").toString();
    }
}
