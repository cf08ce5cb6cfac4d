/*
 * Maps wire integers to the date-input weekday enum for Wire decoding, with the week starting at
 * Sunday: 0 is SUNDAY and 6 is SATURDAY.
 */
package com.zoho.desk.platform.proto.systemMethod;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class WeekDayAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        ZPDateInput.WeekDay.Companion.getClass();
        // The cases run in order with no gaps, so 3 gives WEDNESDAY and 5 gives FRIDAY, while 7 or
        // above and any negative value return null.
        switch (i) {
            case 0:
                return ZPDateInput.WeekDay.SUNDAY;
            case 1:
                return ZPDateInput.WeekDay.MONDAY;
            case 2:
                return ZPDateInput.WeekDay.TUESDAY;
            case 3:
                return ZPDateInput.WeekDay.WEDNESDAY;
            case 4:
                return ZPDateInput.WeekDay.THURSDAY;
            case 5:
                return ZPDateInput.WeekDay.FRIDAY;
            case 6:
                return ZPDateInput.WeekDay.SATURDAY;
            default:
                return null;
        }
    }

    public WeekDayAdapter(KClass kClass, Syntax syntax, ZPDateInput.WeekDay weekDay) {
        super(kClass, syntax, weekDay);
    }
}
