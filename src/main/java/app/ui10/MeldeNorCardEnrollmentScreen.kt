package app.ui10

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.action3.ListenerInvoker
import app.net.request.UrlRequestInvoker
import app.parking.data.NewCardRedirect
import app.parking2.StoreRunner
import app.resources.StringResource
import app.state5.ErrorInfo
import org.koin.compose.koinInject
import parking.openProviderCardPage

/**
 * meldeNorCardEnrollment: the pay-to services' card enrolment, which its openers navigate to
 * (app.meldenor.flow.OpenCardEnrollment: the fuel station's account without a card, over the maps;
 * app.parking.data.OpenCardEnrollment over the settings); its screen exists nowhere. It opens the provider's card page
 * (the account's payment url with the new-card return links, in a custom tab, as the account details' and the parking
 * payment's add card do) and, once the page has returned to the app by its link, goes back to where the route returns;
 * a page that cannot be had shows its error, whose close goes back.
 */
@Composable
fun MeldeNorCardEnrollmentScreen() {
    val store = koinInject<StoreRunner>()
    val browser = koinInject<UrlRequestInvoker>()
    val resources = koinInject<StringResource>()
    val back = koinInject<ListenerInvoker>()
    var error by remember { mutableStateOf<ErrorInfo?>(null) }
    LaunchedEffect(Unit) {
        val failed = openProviderCardPage(store, NewCardRedirect(), browser)
        if (failed == null) back.invoke() else error = failed.toErrorState(resources)
    }
    val shown = error
    if (shown != null) showError(shown) { back.invoke() }
    else Box(Modifier.fillMaxSize()) { CircularProgressIndicator(Modifier.align(Alignment.Center)) }
}
