package app.render.db

/**
 * Room DAO of the composite_render_layer table; CompositeRenderLayerDao_Impl implements it and the
 * application database hands it out.
 */
interface CompositeRenderLayerDao {

    /**
     * Deletes every layer row.
     */
    suspend fun deleteAllLayers()

    /**
     * Inserts one layer row.
     */
    suspend fun insertLayer(layer: CompositeRenderLayerEntity)
}
