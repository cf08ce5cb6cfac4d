/*
 * A wrapper around an OpenHashMap whose equals and hashCode delegate to the wrapped map.
 */
package app.crypto.keys

import collections.OpenHashMap

class MultiMapWrapper(
    @JvmField val map: OpenHashMap
) {

    override fun equals(other: Any?): Boolean =
        other is MultiMapWrapper && this.map == other.map

    override fun hashCode(): Int =
        map.hashCode()

    override fun toString(): String =
        "MutableScatterMultiMap(map=${map})"
}
