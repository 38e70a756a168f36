package app.ui10

import androidx.compose.ui.layout.ContentScale

/**
 * How an image is scaled into its element (the screens name Compose's [ContentScale] so: the
 * vehicle images take it as `theme`, and the Zensania screen passes ContentScale.FillWidth there).
 */
typealias ThemeData = ContentScale

/** The images' default scaling, as LoadImage scales them when not told otherwise: fit inside. */
val ContentScale.Companion.Default: ContentScale get() = ContentScale.Fit

/** The scaling of an image that fills the page's width (a URL image at the top of its page). */
val ContentScale.Companion.Secondary: ContentScale get() = ContentScale.FillWidth
