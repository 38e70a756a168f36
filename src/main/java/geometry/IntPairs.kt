package geometry

/** Two ints packed in one Long: [first] in the high 32 bits, [second] in the low 32 (its sign bits masked off). */
fun intPairOf(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xFFFF_FFFFL)
