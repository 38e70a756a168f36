package theme

/** The colour palette's local ([ColorLocals]: local, LocalColors) under the name these screens import. */
typealias ColorsLocal = ColorLocals
