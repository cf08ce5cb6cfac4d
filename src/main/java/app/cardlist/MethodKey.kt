/*
 * Keys a view type by its method id string, with data-class equality.
 */
package app.cardlist

data class MethodKey(val methodId: String) : ViewTypeKey() {

    override fun toString(): String = "Method(methodId=$methodId)"
}
