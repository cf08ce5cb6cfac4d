/*
 * View action that holds only the key of the list view to refresh.
 */
package app.viewaction

internal data class Refresh(val listViewKey: String): ViewAction()
