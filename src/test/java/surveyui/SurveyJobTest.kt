/*
 * Two tests feed input to SurveyViewModel and ReportConcernViewModel through callbacks built by
 * ReceiverCallAdapter, then read the result from currentState() and answers. The first follows one
 * frequency answer through a chip, the slider and the ratings, then checks a successful report.
 * The second shows that input is dropped while the answers are null and that a failing report ends
 * neither reported nor in progress.
 */
package surveyui

import android.os.Looper
import app.action2.ReceiverCallAdapter
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import survey.ConcernType
import survey.CyclewayRated
import survey.Frequency
import survey.Repetition
import survey.SafetyRated
import survey.SurveyAnswers

/**
 * The trip survey job: the user picks how often the trip is made (a preset chip or the slider), rates its sections
 * (tapping a rating again takes it back) and reports a concern, through the screen's callbacks as the program binds
 * them (ReceiverCallAdapter's cases 2 to 5).
 */
@RunWith(RobolectricTestRunner::class)
class SurveyJobTest {

    /**
     * Each helper binds one view model method by name, with the last argument selecting callback
     * case 2 to 5; the adapter is then invoked with the input.
     */
    private fun SurveyViewModel.chip() = ReceiverCallAdapter(1, this, SurveyViewModel::class.java, "onChip", "", 0, 2)
    private fun SurveyViewModel.slider() = ReceiverCallAdapter(1, this, SurveyViewModel::class.java, "onSlider", "", 0, 3)
    private fun SurveyViewModel.rating() = ReceiverCallAdapter(1, this, SurveyViewModel::class.java, "onRating", "", 0, 4)
    private fun ReportConcernViewModel.report() = ReceiverCallAdapter(1, this, ReportConcernViewModel::class.java, "onReport", "", 0, 5)

    /**
     * Requires known answers, since frequencyChips is null otherwise and the assertion throws.
     */
    private fun selected(vm: SurveyViewModel) = vm.currentState().frequencyChips!!.chips.map { it.selected }

    /**
     * Runs the work the report posts to the main looper so its outcome is visible before the
     * assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the user picks the frequency, rates a section and reports a concern`() {
        val survey = SurveyViewModel(SurveyAnswers(Frequency.MEDIUM, null, null, null))
        // The MEDIUM frequency selects the middle of the three chips.
        assertEquals(listOf(false, true, false), selected(survey))

        survey.chip()(HighChip(false))
        assertEquals(Frequency.HIGH, survey.answers!!.frequency)
        assertEquals(listOf(false, false, true), selected(survey))
        // Choosing HIGH also moves the slider to the range 3 to 4.
        assertEquals(3f..4f, survey.currentState().frequencyChips!!.slider.range)

        // The slider's ends rounded to the repetitions: a preset's range selects its chip, another range none
        survey.slider()(0.6f..2.4f)
        // The range 0.6 to 2.4 rounds to 1 to 2, which is YEARLY to MONTHLY and matches the middle
        // preset, so its chip turns on.
        assertEquals(Frequency(Repetition.YEARLY, Repetition.MONTHLY), survey.answers!!.frequency)
        assertEquals(listOf(false, true, false), selected(survey))
        // The range 0 to 3 matches no preset, so no chip is selected.
        survey.slider()(0f..3f)
        assertEquals(listOf(false, false, false), selected(survey))

        // A rating given, then taken back by tapping it again; another section kept
        survey.rating()(CyclewayRated(4))
        survey.rating()(SafetyRated(2))
        assertEquals(4, survey.currentState().cyclewaySection)
        // Tapping the same rating of 4 again clears the cycleway section, while the safety rating
        // stays.
        survey.rating()(CyclewayRated(4))
        assertNull(survey.currentState().cyclewaySection)
        assertEquals(2, survey.currentState().safetySection)
        // Ratings leave the frequency as the last slider move set it: 0 to 3 is NEVER to WEEKLY.
        assertEquals(Frequency(Repetition.NEVER, Repetition.WEEKLY), survey.answers!!.frequency)

        val sent = mutableListOf<ConcernType>()
        val concern = ReportConcernViewModel { sent += it }
        concern.report()(ConcernType.SAFETY)
        idle()
        assertEquals(listOf(ConcernType.SAFETY), sent)
        // A report that succeeds hides the progress bar and marks the concern as reported.
        assertEquals(ReportConcernState(showProgressBar = false, reported = true), concern.currentState())
    }

    @Test
    fun `input before the answers are known is ignored, and a failed report is not shown as reported`() {
        val survey = SurveyViewModel(null)
        survey.chip()(LowChip(false))
        survey.slider()(1f..2f)
        survey.rating()(CyclewayRated(3))
        assertNull(survey.answers)
        // With null answers, every part of the UI state stays null after the three inputs.
        assertEquals(SurveyUiState(null, null, null, null), survey.currentState())

        val concern = ReportConcernViewModel { throw IOException("no connection") }
        var failure: Throwable? = null
        // The failure may be thrown from the call or from idle, or it may reach the default
        // uncaught exception handler; each path stores it in failure.
        val handler = Thread.UncaughtExceptionHandler { _, e -> failure = e }
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(handler)
        try {
            runCatching { concern.report()(ConcernType.OTHER); idle() }.exceptionOrNull()?.let { failure = it }
        } finally {
            // Restored in finally so the handler installed here does not outlast this test.
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        assertTrue(failure is IOException)
        // After the IOException, the state must not read as reported and the progress bar must be
        // hidden.
        assertFalse(concern.currentState().reported)
        assertFalse(concern.currentState().showProgressBar)
    }
}
