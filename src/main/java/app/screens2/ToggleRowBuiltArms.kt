package app.screens2

import app.render.AnchorPoint
import app.render.Layer
import app.render.Modifications
import app.render.Render
import app.render.ViewType
import app.render.db.CompositeRenderWithLayersEntity

// What the callers of ToggleRow.kt's functions use (ToggleRow.kt also holds uncalled copies of Compose's text
// selection handle internals under made-up names; it is left out of the build): a stored composite render as the
// app's Render (app.ui9.RouteMapUtils, ModelMappingKt).

/**
 * The stored render with its layers, in the stored order (the order field is copied, not used to sort). Matching of
 * the anchor is exact and case-sensitive: "Center" and "Right", anything else or none is Left; an unknown view type
 * is [ViewType.Unknown]. The side adjustments keep their nulls (no adjustment).
 */
fun toLayerSpec(entity: CompositeRenderWithLayersEntity): Render {
    val renderEntity = entity.render
    val modifications = renderEntity.modifications?.let { mod ->
        Modifications(
            adjustSpaceLeftPx = mod.adjustSpaceLeft,
            adjustSpaceRightPx = mod.adjustSpaceRight,
            adjustSpaceTopPx = mod.adjustSpaceTop,
            adjustSpaceBottomPx = mod.adjustSpaceBottom,
            anchorTo = when (mod.anchorTo) {
                "Center" -> AnchorPoint.Center
                "Right" -> AnchorPoint.Right
                else -> AnchorPoint.Left
            },
            flipHorizontal = mod.flipHorizontal,
        )
    }
    val layers = entity.layers.map { Layer(url = it.url, order = it.order) }
    val viewType = try {
        ViewType.valueOf(renderEntity.viewType)
    } catch (e: IllegalArgumentException) {
        ViewType.Unknown
    }
    return Render(layers = layers, modifications = modifications, viewType = viewType)
}
