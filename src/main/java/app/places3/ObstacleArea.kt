package app.places3

/**
 * The placeholder chip shown in each slot while the chips load (the loading chip).
 */
val ObstacleArea: ChipItem
    get() = LoadingChip.LOADING
