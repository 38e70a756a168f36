package app.map

import app.maptiles.MapTileTypeRepository
import map.overlay.OverlayKey

/**
 * Saves each tile type that the user picks.
 */
internal class CoroutineHandler(private val handler: MapTileTypeRepository) : suspend (OverlayKey) -> Unit {
    override suspend fun invoke(overlayKey: OverlayKey) {
        handler.saveTileType(overlayKey)
    }
}
