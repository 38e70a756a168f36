package app.map

import app.maptiles.MapTileTypeRepository
import map.overlay.OverlayKey

/**
 * Requests the tile type for each overlay key and discards the returned value.
 */
internal class CoroutineHandler(private val handler: MapTileTypeRepository) : suspend (OverlayKey) -> Unit {
    override suspend fun invoke(overlayKey: OverlayKey) {
        handler.getTileType(overlayKey)
    }
}
