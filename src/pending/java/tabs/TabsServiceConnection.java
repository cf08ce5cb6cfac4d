/*
 * Base ServiceConnection that turns the bound binder into a TabsService. It passes that service to
 * the subclass's onConnected, wrapped in a TaggedDispatcher together with the component name.
 * Callers must set context before the connection arrives, or onServiceConnected throws. In the
 * same process the local interface is used as is; otherwise a proxy forwards calls over the
 * binder; a null binder yields a null service.
 */
package tabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.zoho.desk.asap.asap_tickets.databinders.TaggedDispatcher;

import ipc.TabsService;
import ipc.TabsServiceProxy;
import ipc.TabsServiceStub;

public abstract class TabsServiceConnection implements ServiceConnection {
    public Context context;

    public abstract void onConnected(TaggedDispatcher tabsClient);

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (this.context == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        int i = TabsServiceStub.DEFAULT_CODE;
        TabsService service;
        if (iBinder == null) {
            service = null;
        } else {
            // queryLocalInterface returns the object registered through attachInterface only when
            // the binder lives in this process.
            IInterface localInterface = iBinder.queryLocalInterface(TabsService.DESCRIPTOR);
            if (localInterface != null && localInterface instanceof TabsService) {
                service = (TabsService) localInterface;
            } else {
                // remote service: talk to it through a proxy
                TabsServiceProxy proxy = new TabsServiceProxy();
                proxy.remote = iBinder;
                service = proxy;
            }
        }
        onConnected(new TaggedDispatcher(24, service, componentName));
    }
}
