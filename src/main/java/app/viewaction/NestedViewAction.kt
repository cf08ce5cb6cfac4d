/*
 * Wraps a binding aimed at one list section, with an optional item index.
 */
package app.viewaction

internal data class NestedViewAction(val listViewKey: String, val sectionIndex: Int, val itemIndex: Int?, val viewAction: Binding): ViewAction()
