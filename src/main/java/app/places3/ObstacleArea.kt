package app.places3

/**
 * The empty placeholder chip shown in each slot while the chips load.
 */
object ObstacleArea : ChipItem("", null)
