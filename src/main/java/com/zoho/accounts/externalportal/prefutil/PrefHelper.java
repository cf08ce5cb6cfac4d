/*
 * Holds a context and a file name, both as public fields.
 */
package com.zoho.accounts.externalportal.prefutil;

import android.content.Context;

public class PrefHelper {
    public Context context;
    public String fileName;
}
