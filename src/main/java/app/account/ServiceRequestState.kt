/*
 * Holds one service request's display fields; toString lists all six under the label State.
 */
package app.account

import app.state5.Listener
import java.time.OffsetDateTime

/** A service request. */
data class ServiceRequestState(
    val name: String,
    val requestedDate: OffsetDateTime?,
    val imageUrls: List<String>,
    val status: RewardStatus?,
    val servicePartnerInfo: ServicePartnerInfo?,
    val shouldShowAddToCalendarButton: Boolean,
) : Listener {

    /**
     * True for two or more image URLs, false for zero or one; set once at construction.
     */
    val hasMultipleImages = imageUrls.size > 1

    override fun toString(): String =
        "State(name=$name, requestedDate=$requestedDate, imageUrls=$imageUrls, status=$status, " +
            "servicePartnerInfo=$servicePartnerInfo, shouldShowAddToCalendarButton=$shouldShowAddToCalendarButton)"
}
