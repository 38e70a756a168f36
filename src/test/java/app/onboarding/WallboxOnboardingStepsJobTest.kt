package app.onboarding

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The wallbox onboarding's steps: from the wallbox selection on through pairing, back again step by step, a paired
 * wallbox that cannot be gone back from, cancelling and finishing.
 */
@RunWith(RobolectricTestRunner::class)
class WallboxOnboardingStepsJobTest {

    private val model = OnboardingViewModel()

    private fun send(event: OnboardingEvent): OnboardingUiState {
        model.onEvent(event)
        shadowOf(Looper.getMainLooper()).idle()
        return model.state.value
    }

    @Test
    fun `the steps go on and back, a step equal to the one before goes back to it`() {
        assertEquals(SelectionState.INSTANCE, model.state.value.currentStep)
        assertEquals(PairingOptionsState.INSTANCE, send(OnNextEvent(PairingOptionsState.INSTANCE)).currentStep)
        assertEquals(PairingState(true), send(OnNextEvent(PairingState(true))).currentStep)
        // Going on to the step below the current one steps back instead of stacking it twice
        assertEquals(PairingOptionsState.INSTANCE, send(OnNextEvent(PairingOptionsState.INSTANCE)).currentStep)
        assertEquals(PairingState(false), send(OnNextEvent(PairingState(false))).currentStep)

        assertEquals(PairingOptionsState.INSTANCE, send(BackEvent).currentStep)
        val first = send(BackEvent)
        assertEquals(SelectionState.INSTANCE, first.currentStep)
        assertFalse(first.isCancelingOnboarding)
        // Back on the wallbox selection leaves onboarding
        assertTrue(send(BackEvent).isCancelingOnboarding)
    }

    @Test
    fun `a paired wallbox starts the steps afresh and back from it cancels, the last step finishes`() {
        send(OnNextEvent(PairingOptionsState.INSTANCE))
        send(OnNextEvent(PairingState(true)))
        val paired = send(OnNextEvent(PairSuccessState.INSTANCE))
        assertEquals(PairSuccessState.INSTANCE, paired.currentStep)

        val cancelling = send(BackEvent)
        assertTrue(cancelling.isCancelingOnboarding)
        assertEquals(PairSuccessState.INSTANCE, cancelling.currentStep)

        // The steps after pairing: back from the name returns to the paired wallbox, not to pairing
        send(OnNextEvent(NameState.INSTANCE))
        assertEquals(PairSuccessState.INSTANCE, send(BackEvent).currentStep)
        send(OnNextEvent(NameState.INSTANCE))
        send(OnNextEvent(AutomaticUpdateState.INSTANCE))
        assertEquals(OnBoardingSuccessState.INSTANCE, send(OnNextEvent(OnBoardingSuccessState.INSTANCE)).currentStep)
        assertEquals(OnBoardingSuccessState.INSTANCE, send(BackEvent).currentStep)
        assertTrue(send(OnFinishEvent.INSTANCE).isFinished)
    }
}
