/*
 * Applies fixed layer settings when invoked. Elevation is multiplied by the layer's density, so 4
 * at density 2.5 gives a shadow elevation of 10.
 */
package app.draw

import app.rewards.ActiveRewardMapper
import app.rewards.PopupOffset

/**
 * 将存储的高度（按密度换算）、形状、裁剪及其余两个值写入 [ActiveRewardMapper]
 */
class GraphicsLayerBlock(
    val elevation: Float,
    val shape: PopupOffset,
    val clip: Boolean,
    val transformOrigin: Long,
    val shadowColor: Long,
) : Function1<ActiveRewardMapper, Unit> {

    override fun invoke(layer: ActiveRewardMapper) {
        layer.shadowElevation = elevation * layer.density.getDensity()
        layer.shape = shape
        // Dirty bit 16384 is set only when clip really changes.
        if (layer.clip != clip) {
            layer.dirtyFlags = layer.dirtyFlags or 16384
            layer.clip = clip
        }
        layer.transformOrigin = transformOrigin
        layer.shadowColor = shadowColor
    }
}
