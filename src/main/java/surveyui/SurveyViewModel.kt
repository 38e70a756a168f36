package surveyui

import app.state5.BaseViewModel
import app.state5.Listener
import survey.ConcernType
import survey.Frequency
import survey.RatingEvent
import survey.SurveyAnswers

/** One of the frequency presets, selected when the answers' frequency equals it. */
sealed class FrequencyChip {
    abstract val selected: Boolean
}

data class LowChip(override val selected: Boolean) : FrequencyChip()

data class MediumChip(override val selected: Boolean) : FrequencyChip()

data class HighChip(override val selected: Boolean) : FrequencyChip()

/** The slider's range, in steps of [survey.Repetition]. */
data class FrequencySlider(val range: ClosedFloatingPointRange<Float>)

data class FrequencyChipGroup(val chips: List<FrequencyChip>, val slider: FrequencySlider, val enabled: Boolean)

/** The survey screen: the frequency chips and slider, and the three sections' ratings. */
data class SurveyUiState(
    val frequencyChips: FrequencyChipGroup?,
    val cyclewaySection: Int?,
    val safetySection: Int?,
    val travelSection: Int?,
) : Listener

/**
 * The survey's answers and the screen built from them; input is ignored while [answers] is null.
 */
class SurveyViewModel(initialAnswers: SurveyAnswers?) : BaseViewModel<SurveyUiState>(
    SurveyUiState(initialAnswers?.let { chipGroup(it.frequency, true) }, initialAnswers?.cycleway, initialAnswers?.safety, initialAnswers?.travel)
) {
    var answers: SurveyAnswers? = initialAnswers

    /** Keeps the answers and shows them: chips and slider follow the frequency. */
    fun updateAnswers(answers: SurveyAnswers) {
        this.answers = answers
        val group = currentState().frequencyChips?.let { chipGroup(answers.frequency, it.enabled) }
        setState(SurveyUiState(group, answers.cycleway, answers.safety, answers.travel))
    }

    /** The section's new rating: the one given, or none when the same rating is tapped again. */
    fun updateRating(current: Int?, event: RatingEvent): Int? =
        if (current == event.rating) null else event.rating

    private companion object {
        fun chipGroup(frequency: Frequency, enabled: Boolean) = FrequencyChipGroup(
            listOf(
                LowChip(frequency == Frequency.LOW),
                MediumChip(frequency == Frequency.MEDIUM),
                HighChip(frequency == Frequency.HIGH),
            ),
            FrequencySlider(frequency.from.ordinal.toFloat()..frequency.to.ordinal.toFloat()),
            enabled,
        )
    }
}

data class ReportConcernState(val showProgressBar: Boolean = false, val reported: Boolean = false) : Listener

/** Reports a concern through [sendReport]; the screen shows progress while it runs. */
class ReportConcernViewModel(
    private val sendReport: suspend (ConcernType) -> Unit,
) : BaseViewModel<ReportConcernState>(ReportConcernState()) {

    internal suspend fun report(concern: ConcernType) {
        setState(currentState().copy(showProgressBar = true))
        try {
            sendReport(concern)
            setState(currentState().copy(reported = true))
        } finally {
            setState(currentState().copy(showProgressBar = false))
        }
    }
}

class ReportConcernTask(
    private val viewModel: ReportConcernViewModel,
    private val concern: ConcernType,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.report(concern)
    }
}
