/*
 * Runs the dashboard's refresh as a suspending effect, nothing more.
 */
package app.dispatch5

suspend fun DashboardViewModel.refreshEffect() {
    refresh()
}
