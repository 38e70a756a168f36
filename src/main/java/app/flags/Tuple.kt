package app.flags

/**
 * The item that a Positionable (app.ui9.QuaternionKt) places at an x/y position; its callers read
 * no member of it.
 */
class Tuple
