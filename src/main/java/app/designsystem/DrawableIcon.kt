package app.designsystem

import androidx.annotation.DrawableRes

/** An icon given as a drawable resource (the list items' trailing icon, for one). */
data class DrawableIcon(@DrawableRes val resId: Int)
