/*
 * Builds a feedback request from one Feedback value and sends it through a FeedbackApi taken from
 * the provider config, returning whatever createFeedback returns. Categories become upper-case
 * codes and ratings become DTO enum values. Device and application metadata are attached to the
 * request.
 */
package app.di22

import app.feedback2.Feedback
import app.feedback2.FeedbackCategory
import app.feedback2.FeedbackRating
import cz.prinenix.api.bff.v1.DeviceDto
import cz.prinenix.api.bff.v1.FeedbackApi
import cz.prinenix.api.bff.v1.FeedbackDto
import cz.prinenix.api.bff.v1.FeedbackMetadataApplicationDto
import cz.prinenix.api.bff.v1.FeedbackMetadataDto

class FeedbackSubmitter(
    private val apiHolder: ProviderConfig,
    private val feedback: Feedback,
) {
    suspend fun submit(): Any? {
        // The loaded object is cast to FeedbackApi; any other type throws ClassCastException
        // before a request is built.
        val api = apiHolder.config.loadNext() as FeedbackApi
        return api.createFeedback(
            FeedbackDto(
                vin = feedback.vin,
                categoryCode = when (feedback.category) {
                    FeedbackCategory.Exterior -> "EXTERIOR"
                    FeedbackCategory.Interior -> "INTERIOR"
                    FeedbackCategory.Infotainment -> "INFOTAINMENT"
                    FeedbackCategory.OnlineConnectivity -> "ONLINE_CONNECTIVITY"
                    FeedbackCategory.DriveAndCharging -> "DRIVE_AND_CHARGING"
                    FeedbackCategory.AssistanceSystems -> "ASSISTANCE_SYSTEMS"
                    FeedbackCategory.EngineAndTransmission -> "ENGINE_AND_TRANSMISSION"
                    FeedbackCategory.Others -> "OTHERS"
                    FeedbackCategory.MobileApp -> "MOBILE_APP"
                },
                rating = when (feedback.rating) {
                    FeedbackRating.Good -> FeedbackDto.Rating.GOOD
                    FeedbackRating.Bad -> FeedbackDto.Rating.BAD
                    FeedbackRating.Neutral -> FeedbackDto.Rating.NEUTRAL
                },
                comment = feedback.comment,
                wantsToBeContacted = feedback.wantsToBeContacted,
                metadata = FeedbackMetadataDto(
                    device = feedback.feedbackMetadata.device.let {
                        // Platform is always ANDROID; model and OS version come from the
                        // feedback's device metadata.
                        DeviceDto(
                            platform = DeviceDto.Platform.ANDROID,
                            model = it.model,
                            osVersion = it.osVersion,
                        )
                    },
                    application = FeedbackMetadataApplicationDto(
                        version = "7.8.2",
                        buildNumber = "241127002",
                    )
                )
            )
        )
    }
}
