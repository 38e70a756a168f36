/*
 * Recalculating simply runs updateCharging on the navigation options view model.
 */
package app.valvaria

internal suspend fun NavigationOptionsViewModel.recalculate() {
    updateCharging()
}
