/*
 * Holds one static value built at class load from AsapDemoScreen.INSTANCE.
 */
package com.zoho.desk.asap.activity;

public abstract class ActivityComposables {
    public static final e0.b_2 lambda1 = new e0.b_2(1657761196, AsapDemoScreen.INSTANCE, false);
}
