/*
 * Receives binder transactions for the tabs callback interface, which may arrive on any binder
 * thread. Each call's arguments are unpacked from the parcel in order and handed to the main
 * thread as a BundleTask posted on a main-looper Handler. Each handled transaction code maps to
 * one task case. Transactions 4, 5 and 7 also write a no-exception reply, and 7 answers with the
 * int 0 without posting anything.
 */
package tabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.TabsCallback;
import app.screen.compose.GridComposables;
import app.manager.AppUtils;

/**
 * Acts as both the local binder and the TabsCallback, so attachInterface lets an in-process
 * queryLocalInterface return this object directly.
 */
public final class RemoteStub extends Binder implements TabsCallback {
    public final GridComposables host;
    public final Handler handler;

    public RemoteStub(GridComposables host) {
        this.host = host;
        attachInterface(this, TabsCallback.DESCRIPTOR);
        // Bound to the main looper, so posted tasks run on the UI thread whichever binder thread
        // called onTransact.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        Handler handler;
        String descriptor = TabsCallback.DESCRIPTOR;
        // Codes 1 to 16777215 form the caller range; for them the parcel must begin with this
        // descriptor's interface token, and enforceInterface throws if it does not.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(descriptor);
        }
        // The interface-query code is answered with the descriptor alone, before any arguments are
        // read.
        if (i == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        handler = this.handler;
        Bundle bundle;
        BundleTask task;
        switch (i) {
            case 2:
                // Arguments must be read in the order the sender wrote them, here an int and then
                // a Bundle; any other order would misparse the rest of the parcel.
                handler.post(new BundleTask(this, parcel.readInt(), (Bundle) AppUtils.readParcelable(parcel, Bundle.CREATOR)));
                return true;
            case 3:
                task = new BundleTask(this, parcel.readString(), (Bundle) AppUtils.readParcelable(parcel, Bundle.CREATOR), 2);
                handler.post(task);
                return true;
            case 4:
                bundle = (Bundle) AppUtils.readParcelable(parcel, Bundle.CREATOR);
                handler.post(new BundleTask(this, bundle, 3));
                reply.writeNoException();
                return true;
            case 5:
                task = new BundleTask(this, parcel.readString(), (Bundle) AppUtils.readParcelable(parcel, Bundle.CREATOR), 4);
                handler.post(task);
                reply.writeNoException();
                return true;
            case 6:
                // Java evaluates arguments left to right, so the int, the Uri, the flag int
                // (nonzero means true) and the Bundle are read in that sequence.
                handler.post(new BundleTask(this, parcel.readInt(), (Uri) AppUtils.readParcelable(parcel, Uri.CREATOR), parcel.readInt() != 0, (Bundle) AppUtils.readParcelable(parcel, Bundle.CREATOR)));
                return true;
            case 7:
                // The string and Bundle are consumed but no task is posted; the reply carries no
                // exception followed by the int 0.
                parcel.readString();
                bundle = (Bundle) AppUtils.readParcelable(parcel, Bundle.CREATOR);
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            case 8:
                handler.post(new BundleTask(this, parcel.readInt(), parcel.readInt(), (Bundle) AppUtils.readParcelable(parcel, Bundle.CREATOR)));
                return true;
            case 9:
                handler.post(new BundleTask(this, (Bundle) AppUtils.readParcelable(parcel, Bundle.CREATOR), 7));
                return true;
            case 10:
                handler.post(new BundleTask(this, parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), (Bundle) AppUtils.readParcelable(parcel, Bundle.CREATOR)));
                return true;
            case 11:
                handler.post(new BundleTask(this, (Bundle) AppUtils.readParcelable(parcel, Bundle.CREATOR), 9));
                return true;
            case 12:
                handler.post(new BundleTask(this, (Bundle) AppUtils.readParcelable(parcel, Bundle.CREATOR), 0));
                return true;
            // Other codes fall back to Binder's default handling.
            default:
                return super.onTransact(i, parcel, reply, flags);
        }
    }

}
