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
{
	companion object {
		/**
		 * The copy the Java screen update (ScreenUpdateCoroutine) makes in the release build's trimmed form: the two
		 * non-null flags by position, a set bit of [mask] (the field's place in the constructor: 6 and 8) keeps the
		 * state's own value.
		 */
		@JvmStatic
		fun copy(state: DetailState2, isPreferredServicePartner: Boolean, isSelectServiceDialogVisible: Boolean, mask: Int): DetailState2 =
			state.copy(
				isPreferredServicePartner = if (mask and (1 shl 6) != 0) state.isPreferredServicePartner else isPreferredServicePartner,
				isSelectServiceDialogVisible = if (mask and (1 shl 8) != 0) state.isSelectServiceDialogVisible else isSelectServiceDialogVisible,
			)
	}
}
