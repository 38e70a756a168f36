package app.climate3

/**
 * The climate plans card's summary as the thermostat builds it (buildPlanSummary and its loading
 * and unavailable forms): the card's [title] and [subtitle], [isLoading] while the plans are not
 * known (the card shows disabled).
 */
data class PlanSummaryState(
    val title: String,
    val subtitle: String,
    val isLoading: Boolean,
)
