package app.servicedetail

import app.action3.Producer

/**
 * The reward detail's service observer (BadgeDataViewModel calls it once the selected service is cleared): the
 * service detail's cache stamp cleared, so the detail loads afresh; [CacheClearProducer] is it.
 */
interface ServiceLoadCallback : Producer<Any?>
