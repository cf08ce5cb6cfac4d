/*
 * Builds a lookup from ZPTextInputType ordinals to switch case numbers for branching on input
 * kind: number 1, decimal 2, phone 3, email 4, url 5 and password 6. Any other input type leaves
 * its slot at 0, which matches none of these case numbers. Each assignment sits in its own try, so
 * one constant missing from the loaded enum raises a NoSuchFieldError without stopping the rest.
 */
package app.ui2;

import com.zoho.desk.platform.proto.ui.item.ZPInputProperty;

public abstract class InputTypeSwitchMap {
    public static final int[] $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPInputProperty$ZPTextInputType;

    static {
        int[] map = new int[ZPInputProperty.ZPTextInputType.values().length];
        try {
            map[ZPInputProperty.ZPTextInputType.number.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ZPInputProperty.ZPTextInputType.decimal.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ZPInputProperty.ZPTextInputType.phone.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ZPInputProperty.ZPTextInputType.email.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ZPInputProperty.ZPTextInputType.url.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ZPInputProperty.ZPTextInputType.password.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zoho$desk$platform$proto$ui$item$ZPInputProperty$ZPTextInputType = map;
    }
}
