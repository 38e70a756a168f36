package app.deeplink

/**
 * The deep-link manager as the deep-link handlers hold it: the event hub (app.events3.EventHub)
 * that they cast it back to before they subscribe.
 */
interface Database
