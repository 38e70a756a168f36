package app.map.store

import app.pairing.ResettableSignal
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The store of the map's selected place: the selection signal whose state the poi selection
 * publishes the loaded place into (a UiEvent of the place; null while none is selected).
 */
typealias SelectedPlaceStore = ResettableSignal

/** The selected place's state, as the poi loaders publish into it. */
@Suppress("UNCHECKED_CAST")
val ResettableSignal.places: MutableStateFlow<Any?>
    get() = stateFlow as MutableStateFlow<Any?>
