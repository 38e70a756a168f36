package survey

/** How often a trip is made, from never to daily; the frequency slider's steps. */
enum class Repetition { NEVER, YEARLY, MONTHLY, WEEKLY, DAILY }

/** How often a trip is made, as a range of [Repetition]s; the chips pick one of the presets. */
data class Frequency(val from: Repetition, val to: Repetition) {
    companion object {
        val LOW = Frequency(Repetition.NEVER, Repetition.YEARLY)
        val MEDIUM = Frequency(Repetition.YEARLY, Repetition.MONTHLY)
        val HIGH = Frequency(Repetition.WEEKLY, Repetition.DAILY)
    }
}

/** A rating given in one of the survey's sections. */
sealed class RatingEvent {
    abstract val rating: Int
}

data class CyclewayRated(override val rating: Int) : RatingEvent()

data class SafetyRated(override val rating: Int) : RatingEvent()

data class TravelRated(override val rating: Int) : RatingEvent()

/** What a concern report is about. */
enum class ConcernType { SAFETY, CYCLEWAY, TRAVEL, OTHER }

/** The answers given so far: the frequency and the three ratings (null until rated). */
data class SurveyAnswers(
    val frequency: Frequency,
    val cycleway: Int?,
    val safety: Int?,
    val travel: Int?,
)
