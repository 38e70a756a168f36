package app.tariff3

/**
 * What the tariff content (the tariff's fee, name, conditions, PDF link and legal disclaimers: [tariffContentItems])
 * and the screens around it report: the tariff's PDF link tapped, a link in a disclaimer tapped (its address), the
 * screen's call to action (go on with this tariff).
 */
sealed interface TariffCommonUiEvent {
    data object PdfClicked : TariffCommonUiEvent

    data class LinkClicked(val url: String?) : TariffCommonUiEvent

    data object ContinueClicked : TariffCommonUiEvent
}
