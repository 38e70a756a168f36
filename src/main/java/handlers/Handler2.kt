package handlers

import engine.Engine2

/**
 * Holds the climate store's [Engine2], which the definitions hand it when they build it.
 */
class Handler2(val engine: Engine2)
