/*
 * Turns layout inputs into packed Long constraint values and maps favourite filters to place
 * types. resolveConstraints derives a width from incoming constraints and a minimum size, and
 * clampedConstraints caps a width and height pair in tiers.
 */
package app.screens2

import app.ui11.DensityValue
import app.favourites.FavouriteFilter
import app.profileinstaller.ProfileInstallerHelper
import app.places2.PlaceType
import app.ui9.SpanPackerKt
import app.ui9.WeightRange
import text.ConstraintsFlags
import ui.unit.ConstraintsValue

fun resolveConstraints(
    constraints: Long,
    minSizeVH: Float,
    layoutDirection: Int,
    hasFixedWidth: Boolean,
): Long {
    // The incoming max width is kept only when the width is fixed or the direction flag matches 2,
    // and the constraints are bounded; otherwise the width is treated as unbounded.
    val maxWidth = if ((hasFixedWidth || ConstraintsFlags.matches(layoutDirection, 2)) && ConstraintsValue.hasBoundedWidth(constraints)) {
        ConstraintsValue.maxWidth(constraints)
    } else {
        Int.MAX_VALUE
    }

    val minWidth = ConstraintsValue.minWidth(
        constraints = constraints,
    ).let { currentMin ->
        if (currentMin != maxWidth) {
            WeightRange.clamp(
                value = DensityValue.ceilToInt(minSizeVH),
                min = ConstraintsValue.minWidth(constraints),
                max = maxWidth,
            )
        } else {
            maxWidth
        }
    }

    return SpanPackerKt.pack(
        maxWidth = minWidth,
        maxHeight = ConstraintsValue.maxHeight(constraints),
    )
}

internal fun clampedConstraints(
    maxTextureDimension2D: Int,
    maxTextureDimension1D: Int,
): Long {
    val safeWidth = minOf(maxTextureDimension2D, 262142)

    // The height limit shrinks as the width grows.
    val safeHeight = when {
        // Width 40000 falls in the third branch, so the height is at most 32766.
        safeWidth < 8191 -> minOf(maxTextureDimension1D, 262142)
        safeWidth < 32767 -> minOf(maxTextureDimension1D, 65534)
        safeWidth < 65535 -> minOf(maxTextureDimension1D, 32766)
        else -> minOf(maxTextureDimension1D, 8190)
    }

    return ProfileInstallerHelper.packFixedSize(safeWidth, safeHeight)
}

internal fun FavouriteFilter.toPlaceType(): PlaceType =
    when (this) {
        FavouriteFilter.Locations -> PlaceType.LOCATION
        FavouriteFilter.Home -> PlaceType.HOME
        FavouriteFilter.Work -> PlaceType.WORK
    }
