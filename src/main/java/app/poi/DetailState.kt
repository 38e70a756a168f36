package app.poi

import app.places2.PriceLevel

data class DetailState(
    val title: String,
    val averageRating: String?,
    val openingHours: String?,
    val openingHoursSection: OpeningHoursSection?,
    val priceLevel: PriceLevel?,
    val distance: String?,
    val images: List<android.net.Uri>,
    val isImageGalleryVisible: Boolean,
    val contact: ContactState?,
    val isMapsRedesign2FeatureFlagEnabled: Boolean,
)

/**
 * isOpen stays nullable so an unknown state can be told apart from closed.
 */
data class DetailState2(
	val title: String,
	val address: String,
	val distance: String?,
	val isOpen: Boolean?,
	val openingHours: Map<*, *>?,
	val contact: ContactState?,
	val isPreferredServicePartner: Boolean = false,
	val serviceId: String = "",
	val isSelectServiceDialogVisible: Boolean = false,
)
