package app.flow4

import app.state5.Listener
import map.overlay.MapTileType

/**
 * State of the map tile selector sheet that [ConsentFlow] holds: whether the sheet shows, the tile type the map
 * uses (the selected option), and whether the view model is loading (ActionReference's arm clears it).
 * ConsentFlow starts with a hidden sheet on the normal tiles.
 */
data class ContractState @JvmOverloads constructor(
    val isVisible: Boolean,
    val tileType: MapTileType,
    val isLoading: Boolean = false,
) : Listener
