package app.compose3

import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * The flows' link opener that [NavigatorViewModel.operationStatus] builds in a composition (the tariff flows' route
 * handler, the follow-up confirmation's and tariff details' link callback): the view model whose navigator binding
 * opens it, the colour it is shown in (the current theme's, as the browser tab's toolbar) and its kind (2, the one
 * its builders use). Invoked with a link's address, it opens the address in a Custom Tab over the bound context;
 * with no binding the view model drops it (as it drops every navigation then).
 */
class OperationRequestStatus(
    val viewModel: NavigatorViewModel,
    val color: Color,
    val kind: Int,
) : UrlLauncherLambda {

    override fun invoke(url: Any?): Any? {
        val address = url as String
        viewModel.runWithBinding { binding ->
            CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(color.toArgb()).build())
                .build()
                .launchUrl(binding.context, Uri.parse(address))
        }
        return Unit
    }
}
