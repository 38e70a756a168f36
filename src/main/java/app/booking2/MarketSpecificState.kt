package app.booking2

/**
 * Holds a title and text pair carried by ServiceDetailState as marketSpecificState.
 */
data class MarketSpecificState(
    val title: String,
    val text: String,
)
