/*
 * Sets up the country selection flow as a two-destination navigation graph starting at the
 * overview, and builds its view model from injected dependencies. Only the overview screen
 * receives the navigation controller. The edit screen instead gets the reload and clear callbacks.
 * The view model factory wires in the consent repository's fetch and complete functions and the
 * country refresher's refresh.
 */
package country.selection

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.compose.LambdaDispatcher
import app.consent4.ConsentRepository
import coupons.presentation.ActionRouter

@Composable
fun CountrySelectionNavHost(
    navController: NavHostController,
    onReloadConsentStateCompleted: LambdaDispatcher,
    onClear: ActionRouter,
) {
    NavHost(navController = navController, startDestination = "/overview") {
        composable("/overview") {
            CountryOverviewScreen(navController)
        }
        composable("/edit") {
            CountryEditScreen(onReloadConsentStateCompleted, onClear)
        }
    }
}

@Composable
fun countrySelectionViewModel(
    onClear: ActionRouter,
    onCompleted: () -> Unit,
    onReloadConsentStateCompleted: LambdaDispatcher,
): CountrySelectionViewModel = sdkViewModel {
    val consentRepository = get<ConsentRepository>()
    val countryRefresher = get<CountryRefresher>()
    CountrySelectionViewModel(
        onClear = onClear,
        onCompleted = onCompleted,
        onReloadConsentStateCompleted = onReloadConsentStateCompleted,
        fetchConsents = consentRepository::getConsents,
        completeConsents = consentRepository::completeConsents,
        refreshAction = countryRefresher::refresh
    )
}
