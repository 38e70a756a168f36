/*
 * Supplies a constraint block with two layouts, selected by which public constructor is called.
 * Variant 0 places a full-width row at the top, between a start anchor and a trailing reference.
 * Variant 1 places a full-width block below a reference and stretches it to the parent bottom.
 * Whether icons are visible in the FavouriteItem moves one edge onto a neighbouring reference.
 */
package app.maps.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.places3.FavouriteItem

class ConstrainedLayoutBlock private constructor(
    val variant: Int,
    val margin: Dp,
    val reference: ConstrainedLayoutReference,
    val state: FavouriteItem,
    val parentReference: ConstrainedLayoutReference,
    val parentMargin: Dp
) : (ConstrainScope) -> Unit {

    /**
     * Passing margin before reference selects variant 0; the two overloads differ only in the
     * order of their first two parameters.
     */
    constructor(
        margin: Dp,
        reference: ConstrainedLayoutReference,
        state: FavouriteItem,
        parentReference: ConstrainedLayoutReference,
        parentMargin: Dp
    ) : this(0, margin, reference, state, parentReference, parentMargin)

    /**
     * Passing reference before margin selects variant 1, so swapping these arguments silently
     * changes the layout.
     */
    constructor(
        reference: ConstrainedLayoutReference,
        margin: Dp,
        state: FavouriteItem,
        parentReference: ConstrainedLayoutReference,
        parentMargin: Dp
    ) : this(1, margin, reference, state, parentReference, parentMargin)

    override fun invoke(scope: ConstrainScope) {
        when (variant) {
            0 -> {
                // fillToConstraints makes the width span exactly from the chosen start anchor to
                // reference.start.
                scope.width = Dimension.fillToConstraints
                val parent = scope.parent
                scope.top.linkTo(parent.top, margin)
                scope.end.linkTo(reference.start)
                // A leading icon shifts the start anchor next to the neighbouring reference.
                if (state.iconResId != null) {
                    scope.start.linkTo(parentReference.end, parentMargin)
                } else {
                    scope.start.linkTo(parent.start, margin)
                }
            }
            else -> {
                scope.width = Dimension.fillToConstraints
                scope.top.linkTo(reference.bottom)
                val parent = scope.parent
                scope.start.linkTo(parent.start, margin)
                // With neither the remove icon nor the settings icon visible, the end runs to the
                // parent's edge; if either icon shows, it stops at parentReference.start, which
                // presumably leaves room for that icon.
                if (!state.isRemoveIconVisible && !state.isSettingsIconVisible) {
                    scope.end.linkTo(parent.end, margin)
                } else {
                    scope.end.linkTo(parentReference.start, parentMargin)
                }
                // Tying the bottom to the parent stretches the block vertically between
                // reference.bottom and the parent's bottom margin.
                scope.bottom.linkTo(parent.bottom, margin)
            }
        }
    }
}
