package app.poi

data class ParkingTime(
    val label: String,
    val isWholeDay: Boolean,
    val rates: List<EvraNex>
) {
    /**
     * For example, ten rates are truncated to four visible, while nine rates are all shown.
     */
    val isTruncated: Boolean = rates.size > 9
    val visibleRates: List<EvraNex>
        /**
         * If the rates list has more than nine entries, show only the first four.
         */
        get() = if (isTruncated) rates.subList(0, 4) else rates
}
