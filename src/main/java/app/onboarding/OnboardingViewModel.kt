package app.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.LinkedList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class OnboardingViewModel : ViewModel () {
  private val uiState: MutableStateFlow<OnboardingViewModelState>

  val state: StateFlow<OnboardingUiState>

  /**
   * Both the mapped flow and its initial value fall back to SelectionState when no current step
   * exists.
   */
  init {
      // onboardingNav.e is the first node of the step stack, onboardingNav.f the current one
      val onboardingNav = LinkedList<ScreenState>()
      val initialState = OnboardingViewModelState(
        onboardingNav = onboardingNav,
        innerScreenHasContent = true,
        isFinished = false,
        isCancelingOnboarding = false
      )

      uiState = MutableStateFlow(initialState)

      state = uiState.map {
              val next = it.onboardingNav.peek() ?: SelectionState.INSTANCE
              OnboardingUiState(next, it.isFinished, it.isCancelingOnboarding)
          }.stateIn(
          scope = viewModelScope,
          started = SharingStarted.Eagerly,
          initialValue = uiState.value.let {
              OnboardingUiState(
                  currentStep          = it.onboardingNav.peek() ?: SelectionState.INSTANCE,
                  isFinished           = it.isFinished,
                  isCancelingOnboarding= it.isCancelingOnboarding
              )
          }
      )
  }

  /**
   * Retries the transform until no concurrent write slipped in between read and compare-and-set,
   * so transform may run more than once.
   */
  private fun MutableStateFlow<OnboardingViewModelState>.updateState(transform: (OnboardingViewModelState) -> OnboardingViewModelState) {
      var prev: OnboardingViewModelState
      var next: OnboardingViewModelState

      do {
          prev = value
          next = transform(prev)
      } while (!compareAndSet(prev, next))
  }

  /**
   * Loops like updateState; if the compare-and-set loses a race, the stack is read again and the
   * step reapplied.
   */
  private fun updateStepStack(s0: MutableStateFlow<OnboardingViewModelState>, nextStep: ScreenState) {
      while (true) {
          val prev = s0.value
          val onboardingNav = LinkedList(s0.value.onboardingNav)
          var newOnboardingNav: LinkedList<ScreenState>

          // A step that cannot go back resets the stack to a single entry holding that step.
          if (!nextStep.canGoBack) {
              onboardingNav.clear()
              onboardingNav.push(nextStep)

              // The stack was copied before the change, so the new state differs from the previous one.
              newOnboardingNav = onboardingNav
          } else {
              val next = onboardingNav.getOrNull(1)
              // Moving forward to a step other than the entry below the current one pushes the new step.
              if (next != null && next != nextStep) {
                  onboardingNav.push(nextStep)
              } else if (next != null && next == nextStep) {
                  onboardingNav.pop()
              } else {
                  onboardingNav.push(nextStep)
              }

              newOnboardingNav = onboardingNav
          }

          // Replaces only onboardingNav; the other flags stay as read in prev.
          if (s0.compareAndSet(prev, prev.copy(newOnboardingNav))) {
              return
          }
      }
  }


  fun onEvent(event: OnboardingEvent) {
      val s0 = this.uiState
      when (event) {
          is OnNextEvent -> {
              updateStepStack(s0, event.step)
          }

          BackEvent -> {
              // An empty stack counts as SelectionState when deciding how back behaves.
              val nextStep = s0.value.onboardingNav.peek() ?: SelectionState.INSTANCE
              // Back walks the stack only for steps that can go back; any other step is treated as
              // cancelling onboarding.
              if (nextStep.canGoBack) {
                  while (true) {
                      val prev = s0.value
                      val onboardingNav = LinkedList(s0.value.onboardingNav)
                      val tail = onboardingNav.peek()

                      if (tail != null) {
                          // Stepping back with an empty stack leaves it unchanged but still
                          // publishes a new state.
                          onboardingNav.pop()
                      }

                      val newOnboardingNav = onboardingNav

                      if (s0.compareAndSet(prev, prev.copy(newOnboardingNav))) {
                          break
                      }
                  }
              } else {
                  s0.updateState {
                      it.copy(isCancelingOnboarding = true)
                  }
              }
          }

          CancelEvent -> {
              s0.updateState {
                  it.copy(isCancelingOnboarding = true)
              }
          }

          OnFinishEvent.INSTANCE -> {
              s0.updateState {
                  it.copy(isFinished = true)
              }
          }

          else -> throw NoWhenBranchMatchedException()
      }
  }
}
