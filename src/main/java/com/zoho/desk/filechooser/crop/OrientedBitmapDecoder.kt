/*
 * Decodes an image file into a bitmap and turns it upright according to its EXIF orientation tag.
 * The mirror and rotation are built in one Matrix, then the pixels are copied through it into a
 * new bitmap. A missing file raises FileNotFoundException and undecodable bytes raise IOException,
 * and both reach the caller unchanged. All the work runs on the calling thread.
 */
package com.zoho.desk.filechooser.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

object OrientedBitmapDecoder {

    fun decodeOrientedBitmap(photoFile: File): Bitmap {
     return try {
            if (photoFile.exists()) {
                // BitmapFactory returns null rather than throwing when the bytes are not an image,
                // so that null becomes an IOException here.
                var decodedBitmap: Bitmap = BitmapFactory.decodeFile(photoFile.absolutePath, BitmapFactory.Options())
                    ?: throw IOException("Unable to decode image")
                val imageFile = File(photoFile.absolutePath)
                if (imageFile.exists()) {
                    val exif = ExifInterface(imageFile.absolutePath)
                    val orientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED
                    )

                    val w = decodedBitmap.width
                    val h = decodedBitmap.height
                    val matrix = Matrix()
                    // These are the EXIF orientation values: 2 mirrors, 3 turns 180, 4 flips
                    // vertically (180 plus mirror), 5 and 7 transpose, 6 turns 90 clockwise and 8
                    // turns 90 counter-clockwise. An undefined or normal value leaves the matrix
                    // as identity.
                    when (orientation) {
                        2 -> {
                            matrix.setScale(-1f, 1f)
                        }

                        3 -> {
                            matrix.setRotate(180f)
                        }

                        4 -> {
                            matrix.setRotate(180f)
                            matrix.postScale(-1f, 1f)
                        }

                        5 -> {
                            matrix.setRotate(90f)
                            matrix.postScale(-1f, 1f)
                        }

                        6 -> {
                            matrix.setRotate(90f)
                        }

                        7 -> {
                            matrix.setRotate(-90f)
                            matrix.postScale(-1f, 1f)
                        }

                        8 -> {
                            matrix.setRotate(-90f)
                        }

                        else -> {
                        }
                    }

                    // Quarter turns swap the sides, so a 4000x3000 photo tagged 6 comes back
                    // 3000x4000. Filtering smooths the transformed pixels.
                    decodedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, w, h, matrix, true)
                } else throw FileNotFoundException("File Not Found")
                decodedBitmap
            } else throw FileNotFoundException("File Not Found")
        } catch (e: IOException) {
            throw e
        }
    }
}
