package app.ui9

/**
 * A flow of the multi-charge SDK that a screen can open; each subclass (in app.screenflow) names
 * one flow and carries its arguments.
 */
abstract class ZensaniaSdk
