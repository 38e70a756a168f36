package app.flow4

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import map.overlay.MapTileType

// What the map tile selector (map/MapTileSelectorComponents.kt) reads and calls on its view model.

/** The selector's state as the sheet observes it. */
@Suppress("UNCHECKED_CAST")
val ConsentFlow.stateFlow: StateFlow<ContractState>
    get() = readState as StateFlow<ContractState>

/** The user picked a tile type: the store saves it (the shown type follows the saved tile types). */
fun ConsentFlow.onSelectTileType(tileType: MapTileType) {
    viewModelScope.launch { store.invoke(tileType) }
}

/** The sheet was dismissed: it hides. */
fun ConsentFlow.onDismiss() {
    setState((state as ContractState).copy(isVisible = false))
}
