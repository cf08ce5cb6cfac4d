/*
 * Lazily creates one shared ManagerImpl, guarded by the holder's monitor so that concurrent first
 * calls build only one. The application context is used when available, so the long-lived manager
 * keeps that context rather than the caller's. Later calls return the same manager whatever
 * context they pass.
 */
package app.manager;

import app.impl.ManagerImpl;

import android.content.Context;

public final class ManagerHolder {
    public static final ManagerHolder INSTANCE;

    public ManagerImpl manager;

    static {
        ManagerHolder managerHolder = new ManagerHolder();
        managerHolder.manager = null;
        INSTANCE = managerHolder;
    }

    public static ManagerImpl getInstance(Context applicationContext) {
        ManagerHolder managerHolder = INSTANCE;
        ManagerImpl manager;
        synchronized (managerHolder) {
            if (managerHolder.manager == null) {
                // Falls back to the given context only when it reports no application context.
                if (applicationContext.getApplicationContext() != null) {
                    applicationContext = applicationContext.getApplicationContext();
                }
                managerHolder.manager = new ManagerImpl(applicationContext, false);
            }
            manager = managerHolder.manager;
        }
        return manager;
    }
}
