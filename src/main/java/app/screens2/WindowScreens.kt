/*
 * Holds Compose screens that each get a Koin view model, tie it to the lifecycle, collect its
 * readState and pass that state with remembered callbacks into stateless content composables. The
 * PIN path picks one of three outputs: a loading screen, an error screen, or a keypad scaffold
 * with an optional processing overlay. The backup path builds a scaffold from a top bar and a
 * body. Two Context extensions read the screen size and look up framework dimension resources by
 * name.
 */
@file:JvmName("WindowScreens")

package app.screens2

import android.content.Context
import theme.LocalColors
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.backup.BackupPropertyRow
import app.backup.BackupScreenState
import app.backup.BackupViewModel
import app.ui9.ContentSurface
import app.ui.base.LoadingScreen
import components.isPreviewMode
import app.textfield.ListItemData
import designsystem.ListItemTrailing
import org.koin.androidx.compose.koinViewModel
import app.biometric.SpinPinsLoadViewModel
import app.biometric.SpinUiState
import app.biometric.onLoad
import app.biometric.onBack
import app.biometric.onAddNumber
import app.biometric.onRemoveNumber
import app.biometric.onProcessSpin
import app.biometric.onForgotSpin
import app.biometric.onChange
import theme.LocalDimensions
import theme.LocalTypography
import widgets.ErrorScreen
import widgets.ObserveLifecycle

@Composable
fun GoBackScreen() {
    val vm = koinViewModel<BackupViewModel>()
    ObserveLifecycle(vm)
    val state by vm.readState.collectAsState()
    // remember(vm) keeps the same lambda instance across recompositions, so ScreenContent does not
    // get a new onGoBack each time state changes.
    ScreenContent(
        state = state,
        onGoBack = remember(vm) { { vm.onGoBack() } },
    )
}

@Composable
fun ScreenContent(state: BackupScreenState, onGoBack: () -> Unit) {
    Scaffold(
        topBar = { ScreenTopBar(state = state, onGoBack = onGoBack) },
        content = { ScreenBody(state = state, paddingValues = it) },
    )
}

@Composable
fun HeaderItem(item: BackupPropertyRow, showDivider: Boolean) {
    // The divider goes above the row, so the caller decides which rows are separated from the one
    // before.
    if (showDivider) ListDivider()
    ListRow(
        ListItemData(
            item.name,
            item.value,
            trailing = ListItemTrailing(item.description),
        ),
    )
}

@Composable
fun TitleText(text: String) {
    Text(
        text = text,
        color = LocalColors.current.onSurface,
        style = LocalTypography.current.titleLarge,
    )
    // Adds the theme's standard padding below the title, so content that follows never touches the
    // text.
    Spacer(Modifier.height(LocalDimensions.current.padding))
}

@Composable
fun PinScreen(modifier: Modifier = Modifier) {
    // Inspection mode renders a static preview instead of the live screen
    if (isPreviewMode()) {
        PinScreenPreview()
        return
    }
    val vm = koinViewModel<SpinPinsLoadViewModel>()
    ObserveLifecycle(vm)
    // Runs once when the screen first enters the composition
    remember { vm.onLoad() }
    val v by vm.readState.collectAsState()
    // Each callback is remembered under vm, so PinContent and its children get stable lambdas
    // until the view model instance changes.
    PinContent(
        v = v,
        modifier = modifier,
        onBack = remember(vm) { { vm.onBack() } },
        onAddNumber = remember(vm) { { d: Int -> vm.onAddNumber(d) } },
        onRemoveNumber = remember(vm) { { vm.onRemoveNumber() } },
        onProcessSpin = remember(vm) { { vm.onProcessSpin() } },
        onForgotSpin = remember(vm) { { vm.onForgotSpin() } },
        onChange = remember(vm) { { d: Int -> vm.onChange(d) } },
    )
}

@Composable
fun PinContent(
    v: SpinUiState,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onAddNumber: (Int) -> Unit = {},
    onRemoveNumber: () -> Unit = {},
    onProcessSpin: () -> Unit = {},
    onForgotSpin: () -> Unit = {},
    onChange: (Int) -> Unit = {},
) {
    // Registered before the state branches, so the system back action calls onBack during loading
    // and on the error screen as well as on the keypad.
    BackHandler(onBack = onBack)
    // Loading takes priority over an error, and an error takes priority over the keypad.
    if (v.isLoading) {
        LoadingScreen(
            modifier = modifier.fillMaxSize().background(LocalColors.current.background),
        )
    } else {
        val e = v.error
        if (e != null) {
            // The error screen gets onChange as its only action, and the return keeps the keypad
            // from also being composed.
            ErrorScreen(e, onChange)
            return
        }
        PinKeypad(v, modifier, onBack, onAddNumber, onRemoveNumber, onProcessSpin, onForgotSpin)
    }
}

@Preview
@Composable
fun PinScreenPreview() {
    ContentSurface {
        PinContent(v = SpinUiState())
    }
}

@Composable
fun PinKeypad(
    v: SpinUiState,
    modifier: Modifier,
    onBack: () -> Unit,
    onAddNumber: (Int) -> Unit,
    onRemoveNumber: () -> Unit,
    onProcessSpin: () -> Unit,
    onForgotSpin: () -> Unit,
) {
    Scaffold(
        topBar = { PinTopBar(onBack = onBack) },
        content = {
            PinPadContent(
                v = v,
                modifier = modifier,
                paddingValues = it,
                onAddNumber = onAddNumber,
                onRemoveNumber = onRemoveNumber,
                onProcessSpin = onProcessSpin,
                onForgotSpin = onForgotSpin,
            )
        },
    )
    // Overlay shown while the entered PIN is being processed
    if (v.isProcessing) {
        // Drawn after the Scaffold, so it sits on top of the keypad while processing.
        LoadingOverlay()
    }
}

fun Context.getScreenSize(): Point {
    // The !! throws if the service lookup returns null.
    val windowManager = getSystemService(WindowManager::class.java)!!

    // On R and later the size comes from the current window's bounds. Older versions read the
    // default display's real metrics, so the results can differ, for example in multi-window mode.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics
        val bounds = windowMetrics.bounds
        return Point(bounds.width(), bounds.height())
    } else {
        val metrics = DisplayMetrics().also {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealMetrics(it)
        }
        return Point(metrics.widthPixels, metrics.heightPixels)
    }
}

fun Context.getDimenPixelSizeByName(resourceIdName: String): Int {
    // Looks the name up only among the platform's own dimen resources. getIdentifier returns 0
    // when no such resource exists.
    val statusBarHeightId = resources.getIdentifier(resourceIdName, "dimen", "android")
    // A missing resource yields 0 instead of an exception, so callers should treat 0 as "not
    // found".
    return if (statusBarHeightId > 0) {
        resources.getDimensionPixelSize(statusBarHeightId)
    } else {
        0
    }
}
