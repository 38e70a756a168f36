/*
 * Converts the garage backend's composite render payload into the app's Render model, and maps
 * account modes and view-type strings to their app-side forms. toRenderData copies the layers,
 * turns the optional modifications block into a Modifications value, and resolves the view type
 * through parseViewType.
 */
package garage.render

import app.render.AnchorPoint
import app.render.Layer
import app.render.Modifications
import app.render.Render
import app.render.ViewType
import app.vehicle.delivery.AccountMode
import cz.prinenix.api.bff_garage.v2.CompositeRenderDto
import cz.prinenix.api.bff_garage.v2.RenderModificationsDto

fun CompositeRenderDto.toRenderData(): Render {
    // Each layer keeps its own url and order, and the list keeps the payload's sequence: it is
    // neither sorted nor filtered here.
    val layers = this.layers.map { layer ->
        Layer(url = layer.url, order = layer.order)
    }

    // This is null when the payload has no modifications. Otherwise each missing side of
    // adjustSpaceInPx becomes 0, so left=12 with the other sides absent yields 12, 0, 0, 0.
    val modifications =
        this.modifications?.let { modsDto ->
            val anchor =
                when (modsDto.anchorTo) {
                    RenderModificationsDto.AnchorTo.RIGHT -> AnchorPoint.Right
                    RenderModificationsDto.AnchorTo.LEFT -> AnchorPoint.Left
                    RenderModificationsDto.AnchorTo.CENTER -> AnchorPoint.Center
                }
            Modifications(
                adjustSpaceLeftPx = modsDto.adjustSpaceInPx.left ?: 0,
                adjustSpaceRightPx = modsDto.adjustSpaceInPx.right ?: 0,
                adjustSpaceTopPx = modsDto.adjustSpaceInPx.top ?: 0,
                adjustSpaceBottomPx = modsDto.adjustSpaceInPx.bottom ?: 0,
                anchorTo = anchor,
                flipHorizontal = modsDto.flipHorizontal,
            )
        }

    val viewType = this.viewType.parseViewType()

    return Render(
        layers = layers,
        modifications = modifications,
        viewType = viewType,
    )
}

/**
 * Each mode maps to its fixed label in input order, and duplicates are kept. An empty list gives
 * an empty ArrayList, and every call returns a new mutable list.
 */
fun List<AccountMode>.modificationLabels(): ArrayList<String> =
    ArrayList(map {
        when (it) {
            AccountMode.Mod1 -> "MOD1"
            AccountMode.Mod2 -> "MOD2"
            AccountMode.Mod3 -> "MOD3"
            AccountMode.Mod4 -> "MOD4"
        }
    })

/**
 * Matching ignores case through lowercase(), so "Charging_Dark" gives ChargingDark. Any string not
 * listed falls back to ViewType.Unknown instead of throwing.
 */
fun String.parseViewType(): ViewType =
    when (lowercase()) {
        "home" -> ViewType.Home
        "charging_dark" -> ViewType.ChargingDark
        "charging_light" -> ViewType.ChargingLight
        "plugged_in_dark" -> ViewType.PluggedInDark
        "plugged_in_light" -> ViewType.PluggedInLight
        "unmodified_exterior_front" -> ViewType.UnmodifiedExteriorFront
        "unmodified_exterior_rear" -> ViewType.UnmodifiedExteriorRear
        "unmodified_exterior_side" -> ViewType.UnmodifiedExteriorSide
        "unmodified_interior_front" -> ViewType.UnmodifiedInteriorFront
        "unmodified_interior_side" -> ViewType.UnmodifiedInteriorSide
        "unmodified_interior_boot" -> ViewType.UnmodifiedInteriorBoot
        else -> ViewType.Unknown
    }
