package app.myvehicle

/**
 * One way of sharing the vehicle's location that the share sheet offers: [id] names the option (the view model
 * picks the target by it), [title] is the text of its row and [iconRes] its optional leading icon.
 */
data class ShareOptionState(
    val id: String,
    val title: String,
    val iconRes: Int? = null,
)
