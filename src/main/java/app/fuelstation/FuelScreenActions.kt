package app.fuelstation

import androidx.lifecycle.viewModelScope
import app.flags3.Navigator
import kotlinx.coroutines.launch

// The fueling session screen's actions (PrivorioScreens.ChargerViewScreen) on its view model.

/** Closes the screen: the screen's navigator (the one the refresh producer holds) goes up. */
fun FuelViewModel.onClose() {
    (settingsSource.navigator as Navigator).close()
}

/** The error's retry: the session is loaded again (its loading event clears the error). */
fun FuelViewModel.onTryAgain() {
    viewModelScope.launch { loadState() }
}
