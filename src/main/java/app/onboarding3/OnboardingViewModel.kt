package app.onboarding3

import androidx.lifecycle.viewModelScope
import app.checks.StringPredicateStep
import app.state5.BaseViewModel
import kotlinx.coroutines.launch

class OnboardingViewModel(
    private val onboardingRepository: StringPredicateStep,
    private val pageCount: Int,
    private val onboardingKey: String
) : BaseViewModel<OnboardingState>(OnboardingState()) {

    init {
        viewModelScope.launch {
            // State is read before the check suspends, so changes made meanwhile are overwritten
            // by this copy.
            val currentState = state
            // The flag is true once onboarding has been seen, so visibility is its negation.
            val isVisible = !onboardingRepository.handle(onboardingKey)
            setState(currentState.copy(isOnboardingVisible = isVisible))
        }
    }

    fun onPageSelected(page: Int) {
        // Page changes are ignored while the start button is shown
        if (state.button == QuadaRiaStep.Start) {
            return
        }
        // The second-to-last page shows Finish; with five pages, page 3 does.
        val buttonState = if (page == pageCount - 2) {
            QuadaRiaStep.Finish
        } else {
            QuadaRiaStep.Next
        }
        setState(state.copy(button = buttonState, currentPage = page))
    }

    // The onboarding screen's handlers (QuadaRiaScreens).

    /** The start button: the pages are shown from the first one on. */
    fun onStart() {
        setState(state.copy(isPagerVisible = true, button = if (pageCount - 2 == 0) QuadaRiaStep.Finish else QuadaRiaStep.Next, currentPage = 0))
    }

    /** The next button: on to the following page (the pager then reports it through onScroll). */
    fun onNext() {
        setState(state.copy(currentPage = state.currentPage + 1))
    }

    /** The pager settled on [page]. */
    fun onScroll(page: Int) = onPageSelected(page)

    // The same buttons under the names the QuadaRia onboarding screen binds.
    fun onStartClick() = onStart()

    fun onNextClick() = onNext()
}
