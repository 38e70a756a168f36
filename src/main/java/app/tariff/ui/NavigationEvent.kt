package app.tariff.ui

/** What the tariff screen asks to navigate to: back, the tariff page, or a clicked link ([OnLinkClicked]). */
sealed class NavigationEvent

/** Navigation events that carry no data. */
sealed class SimpleNavigationEvent : NavigationEvent() {
    /** Leaves the tariff screen. */
    data object BackEvent : SimpleNavigationEvent()

    /** Opens the tariff's own page. */
    data object OpenTariffPage : SimpleNavigationEvent()
}
