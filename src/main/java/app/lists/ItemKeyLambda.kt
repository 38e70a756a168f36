package app.lists

/** The key of a lazy list's item at an index, from the list's key selector (the same index-to-item mapper). */
typealias ItemKeyLambda = app.ui4.IndexedItemMapper
