/*
 * Fold accumulator that joins element strings with comma separators.
 */
package combinator

var JOINER: (String, Element) -> String = { acc, element ->
    if (acc.length == 0) {
        element.toString()
    } else {
        acc + ", " + element
    }
}
