/*
 * Single static raw HashMap shared by every caller in the process.
 */
package com.zoho.bm.util;

import java.util.HashMap;

public abstract class SharedCacheHolder {
    public static final HashMap sharedCache = new HashMap();
}
