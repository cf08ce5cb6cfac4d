/*
 * Holds an activity's result code and optional result Intent, and moves them through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order.
 */
package activity

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class ActivityResult(@JvmField val data: Intent?, @JvmField val resultCode: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Known codes print by constant name and any other code prints as its number, so
        // resultCode 3 with no Intent gives ActivityResult{resultCode=3, data=null}.
        val resultCodeString = when (resultCode) {
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            else -> "$resultCode"
        }
        return "ActivityResult{" +
                "resultCode=" +
                resultCodeString +
                ", data=" +
                data +
                '}'
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // A 0 or 1 marker written before the Intent lets the reader tell a missing Intent from a
        // present one.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> =
            object : Parcelable.Creator<ActivityResult> {
                override fun createFromParcel(source: Parcel): ActivityResult {
                    val resultCode = source.readInt()
                    // Reads the marker that writeToParcel wrote, and any nonzero value means an
                    // Intent follows.
                    val data = if (source.readInt() != 0) {
                        Intent.CREATOR.createFromParcel(source)
                    } else {
                        null
                    }
                    return ActivityResult(data, resultCode)
                }

                override fun newArray(size: Int): Array<ActivityResult?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
