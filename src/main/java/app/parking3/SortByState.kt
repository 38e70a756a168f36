/*
 * The sort option list and bottom sheet visibility, which default to empty and hidden.
 */
package app.parking3

import app.state5.Listener

data class SortByState(
    val sortByItems: List<SortByItem> = emptyList(),
    val isSortByBottomSheetVisible: Boolean = false
) : Listener
