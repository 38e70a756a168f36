package app.actions

import androidx.lifecycle.viewModelScope
import app.feedback.FeedbackCategory
import app.feedback.FeedbackFormState
import app.feedback.FeedbackViewModel
import app.feedback.Rating
import app.feedback.SubmitFeedbackJob
import app.feedback2.FeedbackCategory as FeedbackCategoryType
import app.feedback2.FeedbackRating as FeedbackRatingType
import app.notification.FeedbackParams
import app.action3.FlowHelper
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * The arms of [ActionDispatcher] that its callers build (ActionDispatcher.kt holds the whole R8-merged class, left
 * out of the build: its other kinds act on view models, jobs and states that exist nowhere and that no caller
 * builds): FeedbackViewModel's back (8), stop (9), start (10) and submit (14). Any other kind throws
 * [IllegalStateException].
 */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    // () -> Any?, not () -> Unit: FunctionReferenceImpl is already a Function<Any?> (its KFunction), and one class can't
    // be a Function of two result types. invoke still returns Unit.

    override fun invoke() {
        when (kind) {
            8 -> FlowHelper.emit((receiver as FeedbackViewModel).flowProvider)
            // Kinds 9 and 10 are a pair that disable and enable the same analytics state.
            9 -> (receiver as FeedbackViewModel).run { analytics.state.enabled = false }
            10 -> (receiver as FeedbackViewModel).run { analytics.state.enabled = true }
            14 -> (receiver as FeedbackViewModel).run {
                val form = currentState as FeedbackFormState
                // An empty or whitespace-only description is sent as null rather than as a blank
                // string.
                val textValue = form.description.takeIf { it.isNotBlank() }

                val mappedCategory = when (form.selectedCategory) {
                    FeedbackCategory.Exterior -> FeedbackCategoryType.Exterior
                    FeedbackCategory.Interior -> FeedbackCategoryType.Interior
                    FeedbackCategory.Infotainment -> FeedbackCategoryType.Infotainment
                    FeedbackCategory.OnlineConnectivity -> FeedbackCategoryType.OnlineConnectivity
                    FeedbackCategory.ChargingAndDriving -> FeedbackCategoryType.DriveAndCharging
                    FeedbackCategory.AssistanceSystems -> FeedbackCategoryType.AssistanceSystems
                    FeedbackCategory.EngineAndTransmission -> FeedbackCategoryType.EngineAndTransmission
                    FeedbackCategory.Others -> FeedbackCategoryType.Others
                    // A category of None cannot be submitted: this action must only be reachable once
                    // the form has a real category selected.
                    FeedbackCategory.None -> error("Illegal feedback category")
                }

                val mappedRating = when (form.selectedRating) {
                    Rating.Negative -> FeedbackRatingType.Bad
                    Rating.Neutral -> FeedbackRatingType.Neutral
                    Rating.Positive -> FeedbackRatingType.Good
                    // The same rule applies to the rating: None throws before any job is launched.
                    Rating.None -> error("Illegal feedback rating")
                }

                // launch returns at once, and the submission itself runs inside SubmitFeedbackJob.
                viewModelScope.launch(
                    block = SubmitFeedbackJob(
                        this,
                        FeedbackParams(mappedCategory, mappedRating, textValue),
                        null,
                    )
                )
            }
            else -> throw IllegalStateException("ActionDispatcher kind $kind is built by no caller")
        }
    }
}
