package app.notification

import app.action3.Producer
import app.feedback2.FeedbackCategory
import app.feedback2.FeedbackTopic

/**
 * The topic the feedback form is opened for: the category a feedback notification left behind, read once through
 * [ResultHandler] (which clears it), as the form's [FeedbackTopic]. No category, and the mobile-app category that the
 * vehicle feedback form has no topic for, give [FeedbackTopic.None] (nothing preselected).
 */
class FeedbackTopicProvider(private val resultHandler: ResultHandler) : Producer<FeedbackTopic> {
    override fun invoke(): FeedbackTopic = when (resultHandler.invoke() as FeedbackCategory?) {
        FeedbackCategory.Exterior -> FeedbackTopic.Exterior
        FeedbackCategory.Interior -> FeedbackTopic.Interior
        FeedbackCategory.Infotainment -> FeedbackTopic.Infotainment
        FeedbackCategory.OnlineConnectivity -> FeedbackTopic.OnlineConnectivity
        FeedbackCategory.DriveAndCharging -> FeedbackTopic.ChargingAndDriving
        FeedbackCategory.AssistanceSystems -> FeedbackTopic.AssistanceSystems
        FeedbackCategory.EngineAndTransmission -> FeedbackTopic.EngineAndTransmission
        FeedbackCategory.Others -> FeedbackTopic.Others
        FeedbackCategory.MobileApp, null -> FeedbackTopic.None
    }
}
