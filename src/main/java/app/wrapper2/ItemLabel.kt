package app.wrapper2

import app.textfield.Item
import app.textfield.ListItemData

/**
 * A tappable row of a list section (app.screens2.ItemListSection): [text], an optional trailing [icon] (the sort
 * sheet's "active" mark on the selected item) and the [action] run on a tap.
 */
fun ItemLabel(text: String, icon: Item?, action: () -> Unit): ListItemData =
    ListItemData(primaryText = text, metaContent = icon, onClick = action)
