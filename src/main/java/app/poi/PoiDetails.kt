/*
 * The venue detail model filled by PoiDetailsMapper.buildDetails, where empty opening hours become
 * null and fuelPrices stays null for venues that are not fuel stations.
 */
package app.poi

data class PoiDetails(
    val title: String,
    val address: String,
    val price: String?,
    val distance: String?,
    val contact: ContactState?,
    val isOpen: Boolean?,
    val images: List<Any?>,
    val isImageGalleryVisible: Boolean,
    val openingHours: Map<*, *>?,
    val fuelPrices: Map<*, *>?,
    val hasMapsRedesignFF: Boolean,
)
