package app.geometry

/** A rectangle by its four edges (Compose's geometry Rect: Rect(left, top, right, bottom)). */
typealias RectF2 = androidx.compose.ui.geometry.Rect

/** A width and a height in floats (Compose's geometry Size). */
typealias SizeFloat = androidx.compose.ui.geometry.Size
