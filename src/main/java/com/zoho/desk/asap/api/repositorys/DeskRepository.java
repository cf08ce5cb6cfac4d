/*
 * Desk API repository built from an Android Context; the static instance field is never assigned
 * in this class.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

public final class DeskRepository extends DeskBaseAPIRepository {
    public static DeskRepository instance;

    public DeskRepository(Context context) {
        super(context);
    }
}
