/*
 * Holds one challenge's display data. Its status flags and visibility rules are worked out once,
 * when the instance is built, from status, type and the enrollment fields.
 */
package app.account

import android.net.Uri

data class ChallengeState(
    val id: String,
    val title: String,
    val description: String,
    val detailedDescription: String,
    val points: Int,
    val totalActivities: Int,
    val percentageCompleted: Int,
    val daysLeft: Long,
    val status: ItemStatus,
    val type: CampaignKind,
    val highlighted: Boolean,
    val displayImage: Boolean,
    val imageUri: Uri?,
    val isEnrollmentRequired: Boolean,
    val showEligibilityHint: Boolean?,
    val vehicleName: String?
) {
    val isActive = status == ItemStatus.Active
    val isInProgress = status == ItemStatus.InProgress
    val isAccomplished = status == ItemStatus.Accomplished
    val isInactive = status == ItemStatus.Inactive
    val isTelemetricEnrollment = isEnrollmentRequired && type == CampaignKind.Telemetric
    /**
     * True for every status except Accomplished; for example, an Inactive PreferredDealerSelection
     * challenge still counts as open.
     */
    val isPreferredDealerSelectionOpen =
        !isAccomplished && type == CampaignKind.PreferredDealerSelection
    /**
     * showEligibilityHint must be exactly true, so null hides the hint just as false does.
     */
    val isHintVisible = type == CampaignKind.Telemetric && isInProgress && showEligibilityHint == true

    /**
     * Builds a Telemetric challenge that requires enrollment, with an empty detailed description,
     * zero activities, no image and no vehicle, so isTelemetricEnrollment is always true for it.
     */
    constructor(
        id: String,
        title: String,
        description: String,
        points: Int,
        percentageCompleted: Int = 0,
        daysLeft: Long = 0L,
        status: ItemStatus,
        showEligibilityHint: Boolean?
    ) : this(id, title, description, "", points, 0, percentageCompleted, daysLeft, status, CampaignKind.Telemetric, false, false, null, true, showEligibilityHint, null)

}
