/*
 * Pairs a drawable with whether the store already held it.
 */
package auth.session

import android.graphics.drawable.Drawable

data class DrawableEntry(
    val drawable: Drawable,
    val cached: Boolean,
)
