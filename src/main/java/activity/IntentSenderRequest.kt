/*
 * Bundles an IntentSender, an optional fill-in Intent and two flag ints so they can cross a
 * Parcel. They are written and read back field by field in one fixed order.
 */
package activity

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class IntentSenderRequest(
    @JvmField val intentSender: IntentSender,
    @JvmField val fillInIntent: Intent?,
    @JvmField val flagsMask: Int,
    @JvmField val flagsValues: Int
) : Parcelable {

    /**
     * Only CREATOR calls this, and it reads in the order writeToParcel writes. The non-null
     * assertion holds because intentSender is non-null when it is written.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(IntentSender::class.java.classLoader)!!,
        parcel.readParcelable(Intent::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        // fillInIntent may be null, and writeParcelable records that so the reader gets null back.
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderRequest> =
            object : Parcelable.Creator<IntentSenderRequest> {
                override fun createFromParcel(source: Parcel): IntentSenderRequest {
                    return IntentSenderRequest(source)
                }

                override fun newArray(size: Int): Array<IntentSenderRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
