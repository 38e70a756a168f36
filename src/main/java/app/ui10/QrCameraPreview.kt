package app.ui10

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.barcode.BarcodeAnalyzer
import app.barcode.BarcodeType
import app.camera.DiContainer
import app.libraries.WrapperAdapter
import com.google.common.util.concurrent.ListenableFuture

/**
 * The QR scanner's camera view (QrScannerContent's AndroidView): the back camera's preview, its
 * frames read for QR codes by the project's BarcodeAnalyzer (with the scanner holder that
 * ConnectionScreens gives it), the first code of a read handed to [callbacks]' onSuccess; a camera
 * that cannot be bound goes to onFailure.
 */
fun createCameraPreviewView(
    context: Context,
    cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    lifecycleOwner: LifecycleOwner,
    callbacks: DiContainer,
): PreviewView {
    val previewView = PreviewView(context)
    val executor = ContextCompat.getMainExecutor(context)
    cameraProviderFuture.addListener({
        try {
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(previewView.surfaceProvider)
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            analysis.setAnalyzer(executor, BarcodeAnalyzer(WrapperAdapter(10, false), BarcodeType.QR_CODE) { codes ->
                codes.firstOrNull()?.let { code -> callbacks.onSuccess?.invoke(code) }
            })
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        } catch (e: Exception) {
            callbacks.onFailure?.invoke(e)
        }
    }, executor)
    return previewView
}
