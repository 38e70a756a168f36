package app.climate4

/**
 * Display values for a gauge: title, text, progress and visibility flags.
 *
 * Gauge display state.
 *
 * @property title Title text.
 * @property text Gauge text.
 * @property progress Progress of the gauge.
 * @property isProgressVisible Whether the progress is shown.
 * @property isActionAvailable Whether an action is available on the gauge.
 */
data class Gauge(
    val title: String,
    val text: String,
    val progress: Float,
    val isProgressVisible: Boolean,
    val isActionAvailable: Boolean,
) {
    /** The mappers pass the gauge's text as its action title, as a resource text. */
    constructor(
        title: String,
        actionTitle: CharSequence,
        progress: Float,
        isProgressVisible: Boolean,
        isActionAvailable: Boolean,
    ) : this(title, actionTitle.toString(), progress, isProgressVisible, isActionAvailable)
}
