package app.map.compose

/**
 * One entry of the map's marker list: a cluster of markers or a single item.
 */
sealed class CommissionSpec
