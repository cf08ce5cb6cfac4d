package com.zoho.desk.filechooser.crop

import android.os.Parcel
import android.os.Parcelable

/**
 * The crop the user chose, in pixels of the image drawn at desiredWidth x desiredHeight; the crop
 * screen returns it under "croppedRect".
 */
class CropRect(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    val desiredWidth: Int,
    val desiredHeight: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(x)
        parcel.writeInt(y)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(desiredWidth)
        parcel.writeInt(desiredHeight)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CropRect> {
        override fun createFromParcel(parcel: Parcel): CropRect =
            CropRect(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<CropRect?> = arrayOfNulls(size)
    }
}
