/*
 * Holds a width and height pair. DEFAULT pairs AttachmentDaoImpl.INSTANCE with itself and is built
 * once, when the companion initializes.
 */
package app.size

import app.common.HashCodes

data class Size(@JvmField val width: HashCodes, @JvmField val height: HashCodes) {

    companion object {

        @JvmField
        val DEFAULT: Size

        init {
            val undefined = AttachmentDaoImpl.INSTANCE
            DEFAULT = Size(undefined, undefined)
        }
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }
}
