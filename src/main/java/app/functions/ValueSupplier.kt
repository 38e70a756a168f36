package app.functions

/**
 * A value made on demand (a `() -> Any?`), as the spin screens' analytics suppliers
 * (app.biometric.ResourceStringProvider: the button click event of a string resource) are handed out.
 */
interface ValueSupplier : kotlin.jvm.functions.Function0<Any?>
