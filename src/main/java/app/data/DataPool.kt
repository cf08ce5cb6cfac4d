package app.data

/**
 * The values a binder fills for one item (screen, tab or list item).
 */
class DataPool(initialCapacity: Int) {
    val values: HashMap<Any?, Any?> = HashMap(initialCapacity)
}
