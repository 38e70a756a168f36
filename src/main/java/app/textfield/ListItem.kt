package app.textfield

/**
 * An entry of a list: an item row (ListItemData) or a section header (ListHeaderData).
 */
interface ListItem
