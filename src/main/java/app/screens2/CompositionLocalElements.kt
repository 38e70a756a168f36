package app.screens2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

/**
 * `local(value)`: the element that provides [value] for this local, as `local provides value`
 * (for the locals that Java declares without a type argument, such as app.locator.ServiceLocator.locator).
 */
@Suppress("UNCHECKED_CAST")
operator fun ProvidableCompositionLocal<*>.invoke(value: Any?): ProvidedValue<*> =
    (this as ProvidableCompositionLocal<Any?>) provides value
