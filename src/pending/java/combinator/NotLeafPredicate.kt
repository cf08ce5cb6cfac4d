/*
 * Predicate that is true for any element that is not a LeafElement.
 */
package combinator

object NotLeafPredicate : (Element) -> Boolean {
    override fun invoke(element: Element): Boolean {
        return element !is LeafElement
    }
}
