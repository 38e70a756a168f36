package app.valvaria

import androidx.lifecycle.viewModelScope
import app.route2.RouteSettings
import kotlinx.coroutines.launch

// The route-type screen's four switches: each flips one avoidance flag of the settings the view
// model holds, shows it at once and saves it as the route settings (the repository then emits it
// back through onFilterChanged).

fun FilterViewModel.onFerries() = toggle { it.copy(includeFerries = !it.includeFerries) }

fun FilterViewModel.onMotorways() = toggle { it.copy(includeMotorways = !it.includeMotorways) }

fun FilterViewModel.onTollRoads() = toggle { it.copy(includeTollRoads = !it.includeTollRoads) }

fun FilterViewModel.onBorderCrossings() = toggle { it.copy(includeBorderCrossings = !it.includeBorderCrossings) }

/** Nothing is toggled before the first settings have arrived. */
private fun FilterViewModel.toggle(change: (RouteSettings) -> RouteSettings) {
    val current = selected ?: return
    val next = change(current)
    onFilterChanged(next)
    viewModelScope.launch { filters.confirmRoute(next) }
}
