package app.layout

/** 指定二维对齐位置 */
class Alignment(val horizontal: Int, val vertical: Int) {

    /**
     * Equal only when both axes match; the class check keeps subclasses unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Alignment

        if (!(horizontal == other.horizontal)) return false
        if (!(vertical == other.vertical)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = horizontal.hashCode()
        result = 31 * result + vertical.hashCode()
        return result
    }

    override fun toString(): String {
        // The raw ints are shown: 0 is the start or top edge, 1 the center and 2 the end or bottom.
        return "Alignment(horizontal=$horizontal, vertical=$vertical)"
    }


    companion object {
        /**
         * In these constants, 0 is the start or top edge, 1 the center and 2 the end or bottom
         * edge on each axis.
         */
        val TopStart: Alignment = Alignment(0, 0)


        val TopEnd: Alignment = Alignment(2, 0)


        val Center: Alignment = Alignment(1, 1)


        val BottomEnd: Alignment = Alignment(2, 2)
    }
}
