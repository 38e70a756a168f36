package challenges

import cz.prinenix.api.bff_loyalty_program.v2.ChallengeDto
import rewards.CampaignStatus
import rewards.CampaignType
import rewards.Challenge

/**
 * Maps a challenge of the loyalty programme to the domain challenge (for the member profile and the
 * challenge list alike). Type and status strings the app does not know map to Unknown.
 */
object ChallengeMapper {

    fun toChallenge(dto: ChallengeDto): Challenge = Challenge(
        id = dto.id,
        type = when (dto.type) {
            "CAR_IN_GARAGE" -> CampaignType.CarInGarage
            "PREFERRED_DEALER_SELECTION" -> CampaignType.PreferredDealerSelection
            "SERVICE_APPOINTMENT" -> CampaignType.ServiceAppointment
            "TELEMETRIC" -> CampaignType.Telemetric
            else -> CampaignType.Unknown
        },
        status = when (dto.status) {
            "INACTIVE" -> CampaignStatus.Inactive
            "ACTIVE" -> CampaignStatus.Active
            "IN_PROGRESS" -> CampaignStatus.InProgress
            "ACCOMPLISHED" -> CampaignStatus.Accomplished
            "FAILED" -> CampaignStatus.Failed
            else -> CampaignStatus.Unknown
        },
        enrollmentRequired = dto.enrollmentRequired,
        name = dto.name,
        description = dto.description,
        detailedDescription = dto.detailedDescription,
        points = dto.points,
        imageUrl = dto.imageUrl,
        highlighted = dto.highlighted,
        displayImage = dto.displayImage,
        totalActivities = dto.totalActivities,
        completedActivities = dto.completedActivities,
        endsAt = dto.endsAt,
        completedAt = dto.completedAt,
        vin = dto.vin,
        vehicleName = dto.vehicleName,
        showEligibilityHint = dto.showEligibilityHint,
    )
}
