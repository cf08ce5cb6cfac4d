package com.zoho.wms.common.pex.credentials;

import java.util.Hashtable;

/**
 * The credentials a WMS connection presents: a key (the token) of a kind (9: an OAuth token, as OauthToken builds
 * them) and its extra infos such as the scopes.
 */
public class PEXCredentials {
    private final String key;
    private final int type;
    public final Hashtable<String, String> params = new Hashtable<>();

    public PEXCredentials(String key, int type) {
        this.key = key;
        this.type = type;
    }

    public String getKey() {
        return key;
    }
}
