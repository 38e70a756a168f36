@file:JvmName("ScreenComponents2Kt")

package app.ui9

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.compose3.callback
import app.compose3.rememberNavController
import app.compose3.rememberViewModelNavigator
import app.di.modules4.addPdfDownload
import app.invoice.InvoiceRepository
import app.registry.ServiceLocator

/*
 * ScreenComponents2.kt's part that callers build (the file is left out of the build: its wallbox renaming screen and
 * its effects stand over app.wallboxes.name's view model and events, and its bounds selection over
 * app.selection.BoundsSelection and a made-up sequence library, declared nowhere; no file that the start reaches
 * calls them): the invoices flow of the charging SDK (SdkScreens' InvoicesScreen).
 */

/**
 * The invoices flow: its overview ("/overview", the brand's invoices screen over the invoices view model), a tapped
 * invoice downloaded by its id and opened as a PDF ("/pdfDownload?id=", back to the overview when done).
 */
@Composable
fun InvoicesOverviewRoute() {
    val navigator = rememberViewModelNavigator("InvoicesFlowScreen")
    val onInvoiceClick = navigator.callback { navController, id ->
        (navController as NavController).navigate("/pdfDownload?id=$id")
    }
    // The navigator's controller is the NavHostController that it remembers for the flow.
    val navController = navigator.rememberNavController() as NavHostController
    NavHost(navController, startDestination = "/overview") {
        composable("/overview") { invoicesScreen(onInvoiceClick) }
        addPdfDownload(
            { locator, id ->
                val repository = (locator as ServiceLocator).resolve(InvoiceRepository::class)
                val download: suspend () -> Result<java.io.File> = { runCatching { checkNotNull(repository.getInvoice(id as String)) { "No file for invoice $id" } } }
                download
            },
            { navController.popBackStack() },
        )
    }
}
