package app.account

import android.net.Uri

/**
 * A loyalty challenge as the challenge screens show it: texts, points, progress in percent, days
 * left, status and kind.
 */
data class CampaignItem(
    @JvmField val id: String,
    val title: String,
    val headline: String,
    val body: String,
    val points: Int,
    val activities: Int,
    val progress: Int,
    val dueInDays: Long,
    val status: ItemStatus,
    val type: CampaignKind,
    val highlighted: Boolean,
    val displayed: Boolean,
    val imageUrl: Uri?,
    val enrollmentNeeded: Boolean,
    val showEligibilityHint: Boolean,
    val vehicleName: String?,
) {
    val isActive: Boolean get() = status == ItemStatus.Active
    val isInactive: Boolean get() = status == ItemStatus.Inactive
    val isInProgress: Boolean get() = status == ItemStatus.InProgress

    /** A driving (telemetric) challenge that the member has to enrol in. */
    val isTelemetricEnrollment: Boolean get() = type == CampaignKind.Telemetric && enrollmentNeeded

    /** A preferred dealer challenge that is still open. */
    val isPreferredDealerSelectionOpen: Boolean
        get() = type == CampaignKind.PreferredDealerSelection && (isActive || isInProgress)
}
