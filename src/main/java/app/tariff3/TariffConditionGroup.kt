/*
 * Groups conditions under a title and a disclaimer, each paired with its own show flag.
 */
package app.tariff3

data class TariffConditionGroup(
    val title: String,
    val conditions: List<TariffCondition>,
    val showTitle: Boolean,
    val disclaimer: String,
    val showDisclaimer: Boolean
)
