/*
 * Display model of one tariff: fee value and unit, name, an optional description with its flag,
 * conditions, remaining time, disclaimers and the PDF label.
 */
package app.subscription2

data class Tariff(
    val tariffId: String,
    val monthlyFeeValue: String,
    val monthlyFeeUnit: String,
    val tariffName: String,
    val tariffDescription: String?,
    val isTariffDescriptionVisible: Boolean,
    val conditionGroups: List<String>?,
    val timeRemaining: SubscriptionOverviewTime,
    val legalDisclaimers: List<String>,
    val localizedPdfLinkLabel: String,
)
