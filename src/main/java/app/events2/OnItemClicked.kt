/*
 * UI event for a click on a list entry, identified by id.
 */
package app.events2

data class OnItemClicked(
    val id: String
) : UiEvent()
