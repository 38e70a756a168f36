package app.format

/** The car's version bytes formatted as unsigned numbers: the name the static info response calls [ByteFormatter] by. */
typealias ByteFormatter2 = ByteFormatter
