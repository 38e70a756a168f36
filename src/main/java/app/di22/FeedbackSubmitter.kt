package app.di22

import app.feedback2.Feedback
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
        // The loaded API is cast directly, so a different type throws ClassCastException before
        // any request is made.
        val api = apiHolder.config.loadNext() as FeedbackApi
        return api.createFeedback(
            FeedbackDto(
                vin = feedback.vin,
                feedbackCategory = when (feedback.category) {
                    Feedback.Category.EXTERIOR -> "EXTERIOR"
                    Feedback.Category.INTERIOR -> "INTERIOR"
                    Feedback.Category.INFOTAINMENT -> "INFOTAINMENT"
                    Feedback.Category.ONLINE_CONNECTIVITY -> "ONLINE_CONNECTIVITY"
                    Feedback.Category.DRIVE_AND_CHARGING -> "DRIVE_AND_CHARGING"
                    Feedback.Category.ASSISTANCE_SYSTEMS -> "ASSISTANCE_SYSTEMS"
                    Feedback.Category.ENGINE_AND_TRANSMISSION -> "ENGINE_AND_TRANSMISSION"
                    Feedback.Category.OTHERS -> "OTHERS"
                    Feedback.Category.MOBILE_APP -> "MOBILE_APP"
                },
                rating = when (feedback.rating) {
                    Feedback.Rating.GOOD -> FeedbackDto.Rating.GOOD
                    Feedback.Rating.NEUTRAL -> FeedbackDto.Rating.NEUTRAL
                    Feedback.Rating.BAD -> FeedbackDto.Rating.BAD
                },
                comment = feedback.comment,
                contactRequest = feedback.wantsToBeContacted,
                metadata = FeedbackMetadataDto(
                    device = feedback.feedbackMetadata.device.let {
                        // Platform is always ANDROID; model and OS version come from the feedback
                        // metadata.
                        DeviceDto(
                            platform = DeviceDto.Platform.ANDROID,
                            model = it.model,
                            version = it.osVersion,
                        )
                    },
                    application = FeedbackMetadataApplicationDto(
                        version = "7.8.2",
                        build = "241127002",
                    )
                )
            )
        )
    }
}
