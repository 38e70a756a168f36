package app.di.modules4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.compose3.buildQueryRoute
import app.compose3.buildRoutes
import app.download.PdfDownloadContent

/**
 * Adds the PDF download destination ("/pdfDownload?id={id}", the route ActionFactory's download steps navigate to)
 * that the tariff and ZendaVo flow graphs end with: the document [downloadFileUseCaseFactory] fetches by the route's
 * id, with [goBack] leaving it. The same destination (content key 897239037, PdfDownloadContent kind 3) is written out
 * in RouteContentBuilder's kind 1 and MultiCaseLambda's kind 7.
 */
fun NavGraphBuilder.addPdfDownload(downloadFileUseCaseFactory: (Any?, Any?) -> Any?, goBack: Function0<*>) {
    composable(
        buildQueryRoute("/pdfDownload", "id"),
        buildRoutes("/pdfDownload", "id"),
        content = composableLambdaInstance(897239037, true, PdfDownloadContent(3, goBack, downloadFileUseCaseFactory))
            as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    )
}
