package app.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.capture.ResponseTypeConfig
import com.google.android.gms.internal.measurement.S1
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
      val onboardingNav = S1(18, false)
      val initialState = OnboardingViewModelState(
        onboardingNav = onboardingNav,
        innerScreenHasContent = true,
        isFinished = false,
        isCancelingOnboarding = false
      )

      uiState = MutableStateFlow(initialState)

      state = uiState.map {
              val next = it.onboardingNav.f?.step ?: SelectionState
              OnboardingUiState(next, it.isFinished, it.isCancelingOnboarding)
          }.stateIn(
          scope = viewModelScope,
          started = SharingStarted.Eagerly,
          initialValue = uiState.value.let {
              OnboardingUiState(
                  currentStep          = it.onboardingNav.f?.step ?: SelectionState,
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
          val onboardingNav = s0.value.onboardingNav
          var newOnboardingNav: S1

          // A step without showScannerOnInit resets the stack to a single node holding that step.
          if (!nextStep.showScannerOnInit) {
              val node = ResponseTypeConfig(nextStep)
              onboardingNav.e = node
              onboardingNav.f = node

              // A fresh S1 is built so the copied state differs by reference from the previous
              // one.
              newOnboardingNav = S1(18, false)
              newOnboardingNav.e = onboardingNav.e
              newOnboardingNav.f = onboardingNav.f
          } else {
              val tail = onboardingNav.f
              // Moving forward to a step other than the next node calls u with the new step.
              if (tail?.next != null && tail.next?.step != nextStep) {
                  onboardingNav.u(nextStep)
              } else if (tail?.next != null && tail.next?.step == nextStep) {
                  onboardingNav.f = onboardingNav.f?.next

                  // Once no current node remains, the first node is cleared too, leaving an empty
                  // stack.
                  if (onboardingNav.f == null) {
                      onboardingNav.e = null
                  }
              } else {
                  onboardingNav.u(nextStep)
              }

              newOnboardingNav = S1(18, false)
              newOnboardingNav.e = onboardingNav.e
              newOnboardingNav.f = onboardingNav.f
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
              val nextStep = s0.value.onboardingNav.f?.step ?: SelectionState
              // Back walks the stack only for scanner steps; any other step is treated as
              // cancelling onboarding.
              if (nextStep.showScannerOnInit) {
                  while (true) {
                      val prev = s0.value
                      val onboardingNav = s0.value.onboardingNav
                      val tail = onboardingNav.f

                      if (tail != null) {
                          // Stepping back with an empty stack leaves it unchanged but still
                          // publishes a new S1.
                          onboardingNav.f = tail.next

                          if (onboardingNav.f == null) {
                              onboardingNav.e = null
                          }
                      }

                      val newOnboardingNav = S1(18, false)
                      newOnboardingNav.e = onboardingNav.e
                      newOnboardingNav.f = onboardingNav.f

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

          OnFinishEvent -> {
              s0.updateState {
                  it.copy(isFinished = true)
              }
          }

          else -> throw NoWhenBranchMatchedException()
      }
  }
}
