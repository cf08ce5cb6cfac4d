/*
 * Builds a lookup table from each AnimationCurveType constant's ordinal to a fixed case number
 * from 1 to 7, for switch statements over that enum. Each slot is filled in its own try block that
 * swallows NoSuchFieldError, so if a constant is missing at run time, its slot stays 0 and class
 * initialization still succeeds.
 */
package app.animation2;

import com.zoho.platform.data.state.property.AnimationCurveType;

public abstract class AnimationCurveTypeMap {
    // ordinal-to-case table for switches over AnimationCurveType
    public static final int[] $SwitchMap$com$zoho$platform$data$state$property$AnimationCurveType;

    static {
        // The array is sized from values() so every ordinal present at run time has a slot; any
        // slot left at 0 matches no case number.
        int[] switchMap = new int[AnimationCurveType.values().length];
        try {
            switchMap[AnimationCurveType.Linear.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[AnimationCurveType.EaseIn.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[AnimationCurveType.EaseOut.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[AnimationCurveType.EaseInOut.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[AnimationCurveType.Spring.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[AnimationCurveType.CubicBezier.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[AnimationCurveType.KeyFrame.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        // The field is assigned only after every slot is filled, so readers never see a partly
        // built table.
        $SwitchMap$com$zoho$platform$data$state$property$AnimationCurveType = switchMap;
    }

    public AnimationCurveTypeMap() {
        super();
    }
}
