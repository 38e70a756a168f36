/*
 * Hosts a camera-based QR scanner in Compose, backed by a permission view model obtained through
 * Koin. On automated devices QrScannerScreen draws a static placeholder. Otherwise it collects the
 * view model's state, passes it with the result callbacks to QrScannerContent, and forwards
 * lifecycle start events to the view model. QrScannerContent shows the permission confirmation
 * dialog while the state asks for it. It embeds the camera preview through AndroidView, giving the
 * view builder the camera provider future, the lifecycle owner and a container holding the
 * callbacks.
 */
@file:JvmName("QrScannerScreens")
package app.ui10

import app.theme2.LocalTypography
import app.theme2.LocalAppTypography
import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import app.camera.DiContainer
import app.components.ConfirmationDialog
import app.permission2.PermissionState as QrScannerState
import app.permission2.PermissionViewModel as QrScannerViewModel
import components.LifecycleHandler as ObserveLifecycle
import app.support.isAutomatedDevice
import org.koin.androidx.compose.koinViewModel

/**
 * Draws only a translucent black box with centred text; no camera or view model is involved.
 */
@Composable
@JvmName("QrScannerPreview")
fun QrScannerScreensPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f)),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "QR scanner\npreview",
            color = Color.White.copy(alpha = 0.5f),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.bodyMedium,
        )
    }
}

@Composable
fun QrScannerScreen(
    modifier: Modifier = Modifier,
    onSuccess: ((String) -> Unit)? = null,
    onFailure: ((Exception) -> Unit)? = null,
) {
    // The check runs before koinViewModel, so automated devices never create the view model or
    // touch the camera.
    if (isAutomatedDevice()) {
        QrScannerScreensPreview()
    } else {
        val viewModel: QrScannerViewModel = koinViewModel()
        // Each new state emitted by readState recomposes the content below with the latest value.
        val state = viewModel.readState.collectAsState()

        QrScannerContent(
            state = state.value,
            onSuccess = onSuccess,
            onFailure = onFailure,
            onDialogPositiveButtonClick = viewModel::onPositive,
            onDialogNegativeButtonClick = viewModel::onNegative,
            modifier = modifier,
        )

        // Lifecycle start events call viewModel.onStart, so the view model can re-evaluate its
        // state when the screen becomes visible again.
        ObserveLifecycle(onStart = viewModel::onStart)
    }
}

@Composable
fun QrScannerContent(
    state: QrScannerState,
    onSuccess: ((String) -> Unit)?,
    onFailure: ((Exception) -> Unit)?,
    onDialogPositiveButtonClick: () -> Unit,
    onDialogNegativeButtonClick: () -> Unit,
    modifier: Modifier,
) {
    val localContext = LocalContext.current
    val localLifecycleOwner = LocalLifecycleOwner.current

    // remember keeps one provider future for the composable's lifetime instead of requesting a new
    // one on every recomposition.
    val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(localContext) }

    /* Wraps both result callbacks. */
    val diContainer = DiContainer(onSuccess, onFailure)

    // Button clicks go straight to the view model. The empty dismiss handler ignores dismiss
    // requests, so the dialog stays until the state's flag turns false.
    if (state.isPermissionDialogVisible) ConfirmationDialog(
        dialogTitle = stringResource(2131888972),
        dialogText = stringResource(2131888970),
        dialogButtonPositiveTitle = stringResource(id = 2131888971),
        dialogButtonNegativeTitle = stringResource(id = 2131886780),
        onPositiveButtonClicked = onDialogPositiveButtonClick,
        onNegativeButtonClicked = onDialogNegativeButtonClick,
        onDismissRequest = {},
    )

    /* Recreated only when the camera provider, lifecycle owner or callbacks change. */
    val cameraPreviewFactory = remember(
        key1 = cameraProviderFuture,
        key2 = localLifecycleOwner,
        key3 = diContainer,
    ) {
        { viewContext: Context ->
            createCameraPreviewView(viewContext, cameraProviderFuture, localLifecycleOwner, diContainer)
        }
    }

    // The view fills whatever space the caller's modifier allows, and is created by
    // createCameraPreviewView through the remembered factory.
    AndroidView(
        factory = cameraPreviewFactory,
        modifier = modifier.fillMaxSize(),
    )
}

/**
 * Crop scales the drawable uniformly until it covers the given bounds, trimming whatever
 * overflows.
 */
@Composable
fun BackgroundVehicleImage(modifier: Modifier) {
    Image(
        painter = painterResource(id = 2131230853),
        contentDescription = "Background vehicle image",
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )
}
