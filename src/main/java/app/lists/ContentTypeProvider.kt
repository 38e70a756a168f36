package app.lists

/**
 * The content type of a lazy list's item at an index: what `items(list, contentType = ...)` builds over [items]. The
 * lists give no content type of their own, so every item has Compose's default, null; the item is still read, so an
 * index outside [items] fails as the list's own lookup would. [kind] tells which list built it (R8 merged them).
 */
class ContentTypeProvider(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
