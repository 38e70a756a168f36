/*
 * Wires a toggle switch to a `ToggleState` through a remembered holder and its pointer input. It
 * also writes text-only format specs and hit-tests the state's handle position against its layout
 * bounds. Finally, it maps a stored composite render entity, with its layers and optional
 * modifications, into the `Render` model, falling back to defaults when stored strings are not
 * recognised.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.format.FormatSpec
import app.format.FormatText
import app.format.FormatWriter
import app.input.ToggleInput
import app.render.AnchorPoint
import app.render.Layer
import app.render.Modifications
import app.render.Render
import app.render.ViewType
import app.render.db.CompositeRenderWithLayersEntity
import app.text.SelectionRange
import app.text.style.HandleDirection
import app.ui.selection.ToggleEffect
import app.ui.selection.ToggleHolder
import app.ui.selection.ToggleState
import measure.LayoutNodeApply

@Composable
fun ToggleContent(
    checked: Boolean,
    direction: HandleDirection,
    track: ToggleState
) {
    // Keyed on both `checked` and `track`, so a new holder is built whenever either changes. The
    // holder's `enableThumbTapSync` follows `checked`.
    val holder = remember(checked, track) {
        ToggleHolder(
            track = track,
            enableThumbTapSync = checked
        )
    }
    // The handle position is passed as a lambda, so it is read from `track` each time it is called
    // rather than once here. The reversed flag comes from the track's current selection.
    ToggleSwitch(
        { track.handlePosition(checked) },
        checked,
        direction,
        SelectionRange.isReversed(track.value().selection),
        ToggleInput.pointerInput(
            Modifier,
            holder,
            ToggleEffect(holder)
        )
    )
}
fun writeFormat(
    writer: FormatWriter,
    format: FormatSpec
) {
    // Only `FormatText` produces output; any other `FormatSpec` falls through the `when` and
    // nothing is written.
    when (format) {
        is FormatText -> {
            writer.write(format.text)
        }
    }
}

/**
 * Returns whether the handle position for [offset] lies inside the bounds of the
 * state's layout coordinates; false while no coordinates are available.
 */
fun isOffsetInBounds(
    state: ToggleState,
    offset: Boolean
): Boolean {
    // Returns false early when either the layout holder or its coordinates are still null.
    val holder = state.layoutHolder
    if (holder != null) {
        val coords = holder.coordinates()
        if (coords != null) {
            val size = LayoutNodeApply.boundsOf(coords)
            // Both corners of the bounds are transformed the same way so they share a coordinate
            // space with the handle position.
            val topLeft = coords.transformOffset(
                TravelDataMapper.packFloats(
                    size.left,
                    size.top
                )
            )
            val bottomRight = coords.transformOffset(
                TravelDataMapper.packFloats(
                    size.right,
                    size.bottom
                )
            )

            val x1 = topLeft.x
            val y1 = topLeft.y
            val x2 = bottomRight.x
            val y2 = bottomRight.y
            val offsetValue = state.handlePosition(
                offset
            )
            val offsetX = offsetValue.x
            // The edges are inclusive. With corners (0, 0) and (100, 40), a handle at (100, 20) is
            // inside, while one at (101, 20) is not.
            if (x1 <= offsetX &&
                offsetX <= x2
            ) {
                val offsetY = offsetValue.y
                if (y1 <= offsetY) {
                    if (offsetY <= y2) {
                        return true
                    }
                }
            }
        }
    }
    return false
}

fun toLayerSpec(
    entity: CompositeRenderWithLayersEntity
): Render {
    val renderEntity = entity.render
    val layerEntities =
        entity.layers
    val modEntity =
        renderEntity.modifications
    // `modifications` stays null when the entity has none stored.
    val modifications =
        if (modEntity != null) {
            val anchor =
                modEntity.anchorTo
            val anchorPoint =
                if (anchor != null) {
                    // Matching is exact and case-sensitive. Only "Center" and "Right" map to their
                    // own points, so "center", any other string, or a missing anchor all become
                    // Left.
                    when (anchor) {
                        "Center" -> {
                            AnchorPoint.Center
                        }
                        "Right" -> {
                            AnchorPoint.Right
                        }
                        else -> {
                            AnchorPoint.Left
                        }
                    }
                } else {
                    AnchorPoint.Left
                }
            val bottom =
                modEntity.bottom
            val flipHorizontal =
                modEntity.flipHorizontal
            val left =
                modEntity.left
            val right =
                modEntity.right
            val top =
                modEntity.top
            Modifications(
                left = left,
                right = right,
                top = top,
                bottom = bottom,
                anchorTo = anchorPoint,
                flipHorizontal = flipHorizontal
            )
        } else null
    // Layers keep the order of the entity list. The `order` field is only copied over, not used to
    // sort.
    val layers = layerEntities.map { layerEntity ->
        val url =
            layerEntity.url
        val order =
            layerEntity.order
        Layer(
            url = url,
            order = order
        )
    }
    val viewType =
        renderEntity.viewType
    // `valueOf` needs the exact constant name. Any string that does not match becomes
    // `ViewType.Unknown` instead of letting the `IllegalArgumentException` escape.
    val viewTypeEnum =
        try {
            ViewType.valueOf(
                viewType
            )
        } catch (e: IllegalArgumentException) {
            ViewType.Unknown
        }
    return Render(
        layers = layers,
        modifications = modifications,
        viewType = viewTypeEnum
    )
}
