package app.flags

/** A mutable point, whose position a Positionable sets to the given x and y. */
class Tuple(var x: Float = 0f, var y: Float = 0f)
