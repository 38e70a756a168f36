package app.myvehicle

import app.vehicle12.ShareLocationLinkType

/**
 * One way of sharing the vehicle's location that the share sheet offers: [type] is the way (the view model opens
 * the position by it), [title] is the text of its row and [iconRes] its optional leading icon.
 */
data class ShareOptionState(
    val type: ShareLocationLinkType,
    val title: String,
    val iconRes: Int? = null,
) {
    /** The option's name (the row's test tag). */
    val id: String get() = type.name
}
