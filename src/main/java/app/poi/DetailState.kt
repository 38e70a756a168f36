package app.poi

import app.places2.PriceLevel

data class DetailState(
    val title: String,
    val averageRating: String?,
    val openingHours: String?,
    val openingHoursSection: OpeningHoursSection?,
    val priceLevel: PriceLevel?,
    val distance: String?,
    val images: List<*>,
    val isImageGalleryVisible: Boolean,
    val contact: ContactState?,
    val isMapsRedesign2FeatureFlagEnabled: Boolean,
)
