/*
 * Loads the native-clientportalframework-lib library when the class is first initialised.
 */
package com.zoho.accounts.externalportal;

class CryptoUtil {

    static {
        System.loadLibrary("native-clientportalframework-lib");
    }

    public CryptoUtil() {
    }
}
