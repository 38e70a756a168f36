package app.ratetypeselection

/** The rate type screen's state: the type the user picked, null until one is picked. */
data class RateSelectionState(
    val selectedRateType: RateType? = null,
)
