/*
 * Holds one eagerly created IAMConfig; loading the nested Builder class creates one Builder that
 * is not stored.
 */
package com.zoho.accounts.externalportal;

public class IAMConfig {

    public static final IAMConfig instance;

    private IAMConfig() {
    }


    public static class Builder {
        static {
            new Builder();
        }
    }

    static {
        instance = new IAMConfig();
    }
}
