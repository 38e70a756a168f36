package app.download

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.core.content.FileProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.compose3.AppLocalization
import app.download2.DownloadViewModel
import java.io.File
import ui.loadingcontent.ErrorContent
import ui.loadingcontent.ErrorState

/**
 * The PDF download destination ("/pdfDownload?id={id}") of the tariff, upgrade and payment flows: the document
 * request that [downloadFileUseCaseFactory] builds from the flow's service locator and the route's id
 * (ActionFactory kinds 19, 21, 22) runs in a [DownloadViewModel]; while it runs a progress indicator shows, a failure
 * shows the error with a button that leaves ([goBack]), and the downloaded file is handed to a PDF viewer, the screen
 * leaving once it has. [kind] is the content's arm (3: the PDF download, the one its builders use).
 */
class PdfDownloadContent(
    val kind: Int,
    private val goBack: Function0<*>,
    private val downloadFileUseCaseFactory: Function2<*, *, *>,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /** Runs the screen with the destination's composer (a composable lambda is a (Composer, Int) function). */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val id = entry.arguments?.getString("id").orEmpty()
        val body: @Composable () -> Unit = { PdfDownloadScreen(id, goBack, downloadFileUseCaseFactory) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

@Composable
private fun PdfDownloadScreen(id: String, goBack: Function0<*>, factory: Function2<*, *, *>) {
    val locator = AppLocalization.lokatorLocal.current
    val context = LocalContext.current
    val viewModel = viewModel(key = "pdfDownload:$id") {
        @Suppress("UNCHECKED_CAST")
        val download = (factory as (Any?, Any?) -> Any?).invoke(locator, id) as suspend () -> Result<File>
        DownloadViewModel(download) { file ->
            context.startActivity(pdfViewerIntent(context, file))
            goBack.invoke()
        }
    }
    val state by viewModel.state.collectAsState()
    if (state.value is ErrorState) {
        ErrorContent(onRetryClick = { goBack.invoke() })
    } else {
        Box(Modifier.fillMaxSize().testTag("pdf_download_loading"), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

/** A chooser of the apps that show [file] as a PDF, read through the app's PDF file provider. */
private fun pdfViewerIntent(context: Context, file: File): Intent {
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.charging.multicharge.pdf", file)
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(uri, "application/pdf")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return Intent.createChooser(intent, null as CharSequence?)
}
