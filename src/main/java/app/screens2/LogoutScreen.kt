package app.screens2

import androidx.compose.runtime.Composable
import app.status.ui.DashboardViewModel
import app.ui.base.LoadingScreen
import org.koin.androidx.compose.koinViewModel

/**
 * logout: the sign-out runs as its view model (app.status.ui.DashboardViewModel) is built; the progress shows until
 * the sign-out routes on (logoutSuccess, logoutError, or the login's end).
 */
@Composable
internal fun LogoutRoute() {
    koinViewModel<DashboardViewModel>()
    LoadingScreen()
}
