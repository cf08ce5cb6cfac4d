/*
 * Parcelable that writes itself as a strong binder. The binder wrapper is created on the first
 * write and reused after that. onResult does nothing here and can be overridden.
 */
package parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ActionBinding2 implements Parcelable {
    public static final Creator<ActionBinding2> CREATOR = new com.zoho.desk.asap.common.utils.ParcelableCreator(1);

    public ActionBinder binder;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Locking on this means concurrent writes create only one wrapper.
        synchronized (this) {
            if (binder == null) {
                // Lazily create the wrapper.
                binder = new ActionHandler2(this);
            }
            out.writeStrongBinder(binder.asBinder());
        }
    }

    public void onResult(int resultCode, Bundle resultData) {
    }
}
