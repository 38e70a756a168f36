package app.composition

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * A composition local with no value until a screen provides one; ValueSupplier(16) reads it so
 * that its holder is initialized.
 */
val compositionLocal = staticCompositionLocalOf<Any?> { null }
