/*
 * Holds a shared OptionSet built with 4, and constructs profile and email Scope objects during
 * class initialization.
 */
package auth.scope;

import client.OptionSet;

import com.google.android.gms.common.api.Scope;

public abstract class ScopeConstants {

    public static final OptionSet OPTIONS = new OptionSet(4);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
