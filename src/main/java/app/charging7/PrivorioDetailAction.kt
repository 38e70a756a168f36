package app.charging7

/**
 * What the charging point detail screen sends: retry after a failed load, the authorize/stop
 * button, the session id (opens the transaction history) and the go-to-settings button.
 */
sealed interface PrivorioDetailAction {
    /** Load the detail again after a failure. */
    object Retry : PrivorioDetailAction

    /** The stop-charging / book-new-charge-station button. */
    object ChargingButtonClicked : PrivorioDetailAction

    /** The session id row: open the charging point's transaction history. */
    object OpenTransactionHistory : PrivorioDetailAction

    /** The go-to-settings button: open the charging point's settings. */
    object OpenSettings : PrivorioDetailAction
}
