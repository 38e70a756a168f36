/*
 * Pairs a list item with a text resource id and a loading flag.
 */
package app.compose5

import app.textfield.ListItemData

data class ListItemWithLoading(val listItem: ListItemData, val textResId: Int, val isLoading: Boolean)
