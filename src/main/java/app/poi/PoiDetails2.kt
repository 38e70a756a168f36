/*
 * Holds the display values for one point of interest, most of them nullable. withExpandedPrices
 * returns a copy where only expandedPrices differs and leaves the original unchanged.
 */
package app.poi

data class PoiDetails2(
    val id: String,
    val title: String,
    val address: String,
    val price: String?,
    val distance: String?,
    val isOpen: Boolean?,
    val isParkedHere: Boolean,
    val freeOutsideParkingHours: Boolean,
    val prices: List<Rate>?,
    val openingHours: Map<String, String?>?,
    val capacity: String?,
    val contact: ContactState?,
    val additionalInfo: String?,
    val expandedPrices: ExpandedPrices?,
    val imageGallery: ImageGallery?
) {
    fun withExpandedPrices(expandedPrices: ExpandedPrices?) = copy(expandedPrices = expandedPrices)
}
