package app.ui4

// Maps a list index to the mapper's result for the item at that index
class IndexedItemMapper(
    val kind: Int,
    val items: List<Any>,
    val mapper: Function1<Any, Any>
) : Function1<Int, Any> {
    /**
     * Every kind takes the same path, so behaviour depends only on index; an index outside items
     * throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any {
        return when (kind) {
            0 -> mapper.invoke(items[index])
            1 -> mapper.invoke(items[index])
            2 -> mapper.invoke(items[index])
            3 -> mapper.invoke(items[index])
            4 -> mapper.invoke(items[index])
            else -> mapper.invoke(items[index])
        }
    }
}
