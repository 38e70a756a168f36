package app.drawable

import android.graphics.drawable.Drawable

/**
 * The drawable that a wrapped drawable's callbacks are forwarded to (ui.painter.CallbackDelegate's
 * kinds other than 0): its own invalidateSelf, scheduleSelf and unscheduleSelf.
 */
typealias DrawableOwner = Drawable
