package map.poi

import app.pairing.ResettableSignal
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The selected poi's state (a UiEvent of the selected place, null while none is selected) of the
 * selection store, which is the [ResettableSignal] the poi code casts it to.
 */
@Suppress("UNCHECKED_CAST")
val StateHolder.stateFlow: MutableStateFlow<Any?>
    get() = (this as ResettableSignal).stateFlow as MutableStateFlow<Any?>
