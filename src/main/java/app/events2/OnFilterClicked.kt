/*
 * UI event carrying the filter chip as it was before the click.
 */
package app.events2

data class OnFilterClicked(
    val filterItem: QuavoMexFilterItem
) : UiEvent()
