package app.ui2;

import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils;
import kotlin.ULong;

/**
 * Seven colour values held as raw longs. Instances compare by value.
 */
public final class CheckboxColors {
    public final long checkedColor;
    public final long checkmarkColor;
    public final long uncheckedBorderColor;
    public final long disabledCheckedColor;
    public final long disabledUncheckedBorderColor;
    public final long borderColor;
    public final long disabledBorderColor;

    /**
     * The parameter order differs from the field declaration order: the second argument is
     * uncheckedBorderColor and the third is checkmarkColor. Swapping them still compiles.
     */
    public CheckboxColors(long checkedColor, long uncheckedBorderColor, long checkmarkColor, long disabledCheckedColor, long disabledUncheckedBorderColor, long borderColor, long disabledBorderColor) {
        this.checkedColor = checkedColor;
        this.uncheckedBorderColor = uncheckedBorderColor;
        this.checkmarkColor = checkmarkColor;
        this.disabledCheckedColor = disabledCheckedColor;
        this.disabledUncheckedBorderColor = disabledUncheckedBorderColor;
        this.borderColor = borderColor;
        this.disabledBorderColor = disabledBorderColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckboxColors)) {
            return false;
        }
        CheckboxColors checkboxColors = (CheckboxColors) obj;
        // Compares all seven fields in constructor order. A field added here must also go into
        // hashCode and toString, or equal objects could hash differently.
        return o0.x_2.c(this.checkedColor, checkboxColors.checkedColor) && o0.x_2.c(this.uncheckedBorderColor, checkboxColors.uncheckedBorderColor) && o0.x_2.c(this.checkmarkColor, checkboxColors.checkmarkColor) && o0.x_2.c(this.disabledCheckedColor, checkboxColors.disabledCheckedColor) && o0.x_2.c(this.disabledUncheckedBorderColor, checkboxColors.disabledUncheckedBorderColor) && o0.x_2.c(this.borderColor, checkboxColors.borderColor) && o0.x_2.c(this.disabledBorderColor, checkboxColors.disabledBorderColor);
    }

    public final int hashCode() {
        int i = o0.x_2.j;
        // Folds the fields with multiplier 31 in the same order equals uses, with
        // disabledBorderColor added last.
        return ULong.a(this.disabledBorderColor) + A.x_2.o(A.x_2.o(A.x_2.o(A.x_2.o(A.x_2.o(ULong.a(this.checkedColor) * 31, 31, this.uncheckedBorderColor), 31, this.checkmarkColor), 31, this.disabledCheckedColor), 31, this.disabledUncheckedBorderColor), 31, this.borderColor);
    }

    public final String toString() {
        String iColorString = o0.x_2.i(this.checkedColor);
        String iColorString2 = o0.x_2.i(this.uncheckedBorderColor);
        String iColorString3 = o0.x_2.i(this.checkmarkColor);
        String iColorString4 = o0.x_2.i(this.disabledCheckedColor);
        String iColorString5 = o0.x_2.i(this.disabledUncheckedBorderColor);
        String iColorString6 = o0.x_2.i(this.borderColor);
        String iColorString7 = o0.x_2.i(this.disabledBorderColor);
        // The printed label is ZCheckboxColors, not the class name.
        StringBuilder sb = ChatAdapterUtils.newBuilder("ZCheckboxColors(checkedColor=", iColorString, ", uncheckedBorderColor=", iColorString2, ", checkmarkColor=");
        W.o_2.t(sb, iColorString3, ", disabledCheckedColor=", iColorString4, ", disabledUncheckedBorderColor=");
        W.o_2.t(sb, iColorString5, ", borderColor=", iColorString6, ", disabledBorderColor=");
        return y.a_2.f(iColorString7, ")", sb);
    }
}
