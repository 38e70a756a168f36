package app.render.db

import app.render.DeliveryMode
import app.render.Render

/**
 * Stores [renders] (the app's [Render]s; anything else in the list is skipped) as the renders of [vehicleId] ([mode]),
 * view by view: the view's stored render is deleted first (upsertRender runs the delete by vehicle, type and view),
 * then the new one is inserted and its layers with it. Names are stored as the readers (toLayerSpec,
 * observeByVehicle) read them: the enum names.
 */
suspend fun CompositeRenderDao.replaceRenders(
    layerDao: CompositeRenderLayerDao,
    vehicleId: String,
    mode: DeliveryMode,
    renders: List<*>,
) {
    renders.filterIsInstance<Render>().forEach { render ->
        upsertRender(vehicleId, mode, render.viewType)
        val renderId = insertEntity(render.toEntity(vehicleId, mode)) as Long
        render.layers.forEach { layer -> layerDao.insertLayer(CompositeRenderLayerEntity(0L, renderId, layer.url, layer.order)) }
    }
}

/** The render's row (a new one: id 0 lets the table number it). */
fun Render.toEntity(vehicleId: String, mode: DeliveryMode): CompositeRenderEntity =
    CompositeRenderEntity(
        0L,
        vehicleId,
        mode.name,
        viewType.name,
        modifications?.let {
            CompositeRenderModificationsEntity(
                it.adjustSpaceLeftPx,
                it.adjustSpaceRightPx,
                it.adjustSpaceTopPx,
                it.adjustSpaceBottomPx,
                it.flipHorizontal,
                it.anchorTo.name,
            )
        },
    )
