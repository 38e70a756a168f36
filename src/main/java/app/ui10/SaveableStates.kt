package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable as saveableState
import app.charging2.LazyProvider

/**
 * The flow screens' saved states (paymentFlowScreen, subscribeFlowScreen): `rememberSaveable(init = provider)` where
 * the provider is one of [LazyProvider]'s state factories (a Java Function0 that makes a `mutableStateOf(...)`). The
 * library's rememberSaveable can't infer its type from the raw Function0, so the call lands here: the state the
 * provider makes is remembered and saved with the instance state as the library does it, keyed on [inputs].
 */
@Composable
fun rememberSaveable(vararg inputs: Any?, init: LazyProvider): MutableState<Any?> =
    @Suppress("UNCHECKED_CAST")
    saveableState(*inputs) { init.invoke() as MutableState<Any?> }
