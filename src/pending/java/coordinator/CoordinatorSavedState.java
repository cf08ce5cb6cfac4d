/*
 * Saves a map from int keys to parcelable states together with the parent saved state. The parcel
 * holds the parent's data, then the count, then the key array, then the state array. The reading
 * constructor must consume them in that same order.
 */
package coordinator;

import parcels.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import viewstate.SavedState;

/**
 * Saved state holding a sparse array of parcelable states.
 */
public final class CoordinatorSavedState extends SavedState {
    public static final Parcelable.Creator<CoordinatorSavedState> CREATOR =
            new ParcelCreator(7);
    public SparseArray items;

    public CoordinatorSavedState(final Parcel source, final ClassLoader loader) {
        super(source, loader);

        // The count sizes the key array that readIntArray fills, so it must equal the written
        // length.
        final int size = source.readInt();

        final int[] ids = new int[size];
        source.readIntArray(ids);

        final Parcelable[] states = source.readParcelableArray(loader);

        items = new SparseArray(size);

        for (int i = 0; i < size; i++) {
            // keyAt walks keys in ascending order on write, so append takes its fast path here.
            items.append(ids[i], states[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        // A null map is written as count zero with empty arrays, so reading it back gives an empty
        // map, not null.
        final int size = items != null ? items.size() : 0;
        out.writeInt(size);

        final int[] ids = new int[size];
        final Parcelable[] states = new Parcelable[size];

        for (int i = 0; i < size; i++) {
            ids[i] = items.keyAt(i);
            states[i] = (Parcelable) items.valueAt(i);
        }

        out.writeIntArray(ids);
        out.writeParcelableArray(states, flags);
    }

    /**
     * Leaves items null, which writeToParcel treats as empty.
     */
    public CoordinatorSavedState(Parcelable superState) {
        super(superState);
    }
}
