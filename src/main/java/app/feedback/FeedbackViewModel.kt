/*
 * Holds the feedback form state and keeps its hint text in step with edits. Construction
 * preselects a category from the topic provider and validates once. Each setter for category,
 * rating or description copies the state and then revalidates, so hintText follows the latest
 * inputs. Bottom-sheet flags are raised by one call and cleared by another once the sheet reacts,
 * and back, start, stop and submit are handed to an ActionDispatcher.
 */
package app.feedback

import app.R
import app.actions.ActionDispatcher
import app.resources.StringResource
import app.action3.ListenerInvoker
import app.contact.prefs.VehicleFeedbackSendingAction
import app.feedback2.FeedbackTopic
import app.loading.LoadingFlagSetter
import app.notification.FeedbackTopicProvider
import app.notification.ResultMapper
import app.state5.BaseViewModel

class FeedbackViewModel(
    val flowProvider: ListenerInvoker,
    val repository: ResultMapper,
    val stringProvider: StringResource,
    val settings: VehicleFeedbackSendingAction,
    val analytics: LoadingFlagSetter,
    feedbackTopicProvider: FeedbackTopicProvider,
) : BaseViewModel<FeedbackFormState>(FeedbackFormState()) {

    init {
        // Preselect the category from the topic the feedback screen was opened for
        val initialCategory = when (feedbackTopicProvider.invoke()) {
            FeedbackTopic.Exterior -> FeedbackCategory.Exterior
            FeedbackTopic.Interior -> FeedbackCategory.Interior
            FeedbackTopic.Infotainment -> FeedbackCategory.Infotainment
            FeedbackTopic.OnlineConnectivity -> FeedbackCategory.OnlineConnectivity
            FeedbackTopic.ChargingAndDriving -> FeedbackCategory.ChargingAndDriving
            FeedbackTopic.AssistanceSystems -> FeedbackCategory.AssistanceSystems
            FeedbackTopic.EngineAndTransmission -> FeedbackCategory.EngineAndTransmission
            FeedbackTopic.Others -> FeedbackCategory.Others
            // A null topic is treated like None, leaving no category selected.
            FeedbackTopic.None, null -> FeedbackCategory.None
        }

        // The category must be in the state before validation, since validateForm reads it.
        updateState(state.copy(selectedCategory = initialCategory))
        validateForm()
    }

    fun validateForm(){
        // Checks run in order and the first match wins: missing category, then missing rating,
        // then a Negative or Neutral rating with fewer than 25 description characters. For
        // example, Neutral with a 10-character description gives the rating hint, while 25
        // characters gives an empty hint. Any other rating clears the hint whatever the
        // description.
        val errorMessage = when {
            state.selectedCategory == FeedbackCategory.None -> stringProvider.getString(R.string.feedback_state_button_hint)
            state.selectedRating == Rating.None -> stringProvider.getString(R.string.feedback_rating_hint)
            state.selectedRating == Rating.Negative || state.selectedRating == Rating.Neutral -> {
                if (state.description.length < 25) {
                    stringProvider.getString(R.string.feedback_rating_hint)
                } else {
                    ""
                }
            }
            else -> ""
        }
        // Empty when every check passes.
        updateState(state.copy(hintText = errorMessage))
    }

    // The screen's flags ask for the category sheet to be shown or hidden; the sheet's effects call
    // back once done, which clears the request.
    fun onShowBottomSheet() = updateState(state.copy(showBottomSheet = false))

    fun onHideBottomSheet() = updateState(state.copy(hideBottomSheet = false))

    /**
     * Raises the request for the category sheet to be shown; onShowBottomSheet clears it.
     */
    fun onSelectCategory() = updateState(state.copy(showBottomSheet = true))

    fun onCategorySelected(category: FeedbackCategory) {
        // Choosing a category also asks the sheet to close, and the new selection is then
        // revalidated.
        updateState(state.copy(selectedCategory = category, hideBottomSheet = true))
        validateForm()
    }

    fun onSelectRating(rating: Rating) {
        updateState(state.copy(selectedRating = rating))
        validateForm()
    }

    fun onDescriptionChange(description: String) {
        updateState(state.copy(description = description))
        validateForm()
    }

    fun onErrorConsumed() = updateState(state.copy(error = null))

    // Back, start/stop and submit run the bodies the action dispatcher holds for this view model.
    fun onGoBack() = ActionDispatcher(0, this, FeedbackViewModel::class.java, "onGoBack", "onGoBack()V", 0, 8).invoke()

    fun onStop() = ActionDispatcher(0, this, FeedbackViewModel::class.java, "onStop", "onStop()V", 0, 9).invoke()

    fun onStart() = ActionDispatcher(0, this, FeedbackViewModel::class.java, "onStart", "onStart()V", 0, 10).invoke()

    fun onSubmit() = ActionDispatcher(0, this, FeedbackViewModel::class.java, "onSubmit", "onSubmit()V", 0, 14).invoke()
}
