/*
 * Bundles display text for one tariff: fee value and unit, name, description with its visibility
 * flag, condition groups, disclaimers and PDF link label.
 */
package app.tariff3

data class TariffCommonContentUiState(
    val monthlyFeeValue: String,
    val monthlyFeeUnit: String,
    val tariffName: String,
    val tariffDescription: String,
    val isTariffDescriptionVisible: Boolean,
    val conditionGroups: List<TariffConditionGroup>,
    val legalDisclaimers: List<String>,
    val localizedPdfLinkLabel: String
)
