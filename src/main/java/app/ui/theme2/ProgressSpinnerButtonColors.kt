package app.ui.theme2

/** The colours of a button with a loading spinner (its background, icon and spinner). */
typealias ProgressSpinnerButtonColors = SpinnerButtonColors
