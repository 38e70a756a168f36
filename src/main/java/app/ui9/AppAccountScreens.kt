package app.ui9

/**
 * The start and stop hooks of the account's screen holders (ServiceDashboardScreens implements them, doing
 * nothing).
 */
interface AppAccountScreens {
    fun onStart()

    fun onStop()
}
