package app.servicedetail

/**
 * The reward detail's service observer (BadgeDataViewModel calls it once the selected service is cleared): the
 * service detail's cache stamp cleared, so the detail loads afresh.
 */
typealias ServiceLoadCallback = CacheClearProducer
