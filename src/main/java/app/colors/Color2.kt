package app.colors

/**
 * The colour value of the charging gauges: Compose's Color.
 */
typealias Color2 = androidx.compose.ui.graphics.Color
