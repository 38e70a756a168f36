package app.places2

/** A place's address under its other name. */
typealias Address2 = Address
