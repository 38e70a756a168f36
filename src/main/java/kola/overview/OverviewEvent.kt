package kola.overview

/**
 * What the wallbox tariff overview sends to [KolaOverviewViewModel].
 */
sealed interface OverviewEvent

/** The user goes to the tariff wizard. */
object StartFetching : OverviewEvent

/** Loads the tariffs. */
object ObserveTariffs : OverviewEvent

/** The user came back from the tariff wizard. */
object StopFetching : OverviewEvent
