package items

import itemmodel.Item

/** Handles the taps on a list's entries: the primary action (the entry) and the secondary one. */
interface ItemListController {
    fun handlePrimary(item: Item)

    fun handleSecondary(item: Item)
}
