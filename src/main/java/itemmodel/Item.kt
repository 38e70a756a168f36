package itemmodel

/** One entry of a list screen, handed to its [items.ItemListController] when tapped. */
interface Item
