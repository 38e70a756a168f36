package app.screens2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.barcode.BarcodeAnalyzer

/**
 * The QR scanner's body once the camera is allowed: the camera preview feeding [analyzer], with
 * [content] (the scanner's overlay) drawn over it.
 */
fun scannerPreview(modifier: Modifier?, analyzer: BarcodeAnalyzer, content: ComposableLambda?): @Composable () -> Unit = {
    Box(modifier ?: Modifier) {
        CameraPreviewUtils.AnalyzerPreview(analyzer, null, null, currentComposer, 0)
        content?.invoke(currentComposer, 0)
    }
}
