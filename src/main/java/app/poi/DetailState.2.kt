package app.poi

/**
 * isOpen stays nullable so an unknown state can be told apart from closed.
 */
data class DetailState(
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
