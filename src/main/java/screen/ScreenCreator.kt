package screen

/**
 * Supplies the app's own screens to a projection session; the configuration passes it on
 * unchanged to the session's remote configuration.
 */
interface ScreenCreator
