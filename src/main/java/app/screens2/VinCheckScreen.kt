/*
 * Decides which vehicle-check step to show and renders it, and also holds two standalone helpers.
 * VinCheckRoute gets the view model from Koin, collects its state and passes that state and two
 * callbacks to VinCheckContent. VinCheckContent shows ConfirmStep when state.isVehicleSupported is
 * true and VehicleDetails otherwise. Both steps lay out inside a Column, where a weighted spacer
 * pushes the action button to the bottom. readLogcatFlag reads a boolean from application
 * meta-data and caches it in a top-level variable, and toIntClamped narrows a Long to Int by
 * saturating at the Int bounds.
 */
package app.screens2

import app.R
import app.theme2.title
import app.theme2.body
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import perf.PerfLogger
import app.parking.ui.TitleState
import app.parking.ui.RemoteParkingViewModel
import app.textfield.Toolbar
import app.textfield.CloseItem
import app.textfield.ItemColors
import app.vehicle.ui.VehicleImages

/**
 * Enabled colors come from the theme's primary or secondary, while every disabled variant uses the
 * theme's onPrimary.
 */
@Composable
fun buildPalette() = ItemColors(
    primaryColor = ThemeUtils.getTheme().primary,
    disabledPrimaryColor = ThemeUtils.getTheme().onPrimary,
    secondaryColor = ThemeUtils.getTheme().secondary,
    disabledSecondaryColor = ThemeUtils.getTheme().onPrimary,
    metaContentColor = ThemeUtils.getTheme().primary,
    disabledMetaContentColor = ThemeUtils.getTheme().onPrimary,
    supportVisualColor = ThemeUtils.getTheme().primary,
    disabledSupportVisualColor = ThemeUtils.getTheme().onPrimary
)

@Composable
fun showText(text: String) {
    // Bullet row: icon followed by the text
    Row {
        // A null contentDescription makes accessibility services skip the icon, so only the text
        // is announced.
        Icon(
            painter = painterResource(2131231444),
            contentDescription = null,
            tint = ThemeUtils.getTheme().secondary
        )
        Spacer(modifier = Modifier.width(ThemeUtils.getDimens().spacingXs))
        StyledText(
            text,
            style = ThemeUtils.getTypography().body,
            color = ThemeUtils.getTheme().secondary,
            modifier = Modifier.padding(top = ThemeUtils.getSpacing().tiny)
        )
    }
}

@Composable
fun VinCheckRoute() {
    val vm: RemoteParkingViewModel = koinViewModel()
    // collectAsState subscribes to readState, and each emission recomposes this route with the
    // latest TitleState; .value unwraps it so the content stays stateless.
    val state = vm.readState.collectAsState().value

    // The content never touches the view model: going on calls onStartActivation and closing calls
    // onGoBack.
    VinCheckContent(
        state = state,
        onShowNext = { vm.onStartActivation() },
        onClose = { vm.onGoBack() }
    )
}

@Composable
fun VinCheckContent(
    state: TitleState,
    onShowNext: () -> Unit,
    onClose: () -> Unit
) {
    // Everything here comes from parameters, so the screen can be driven by a hand-built
    // TitleState.
    Column(modifier = Modifier.fillMaxSize()) {
        // Toolbar with close button
        Toolbar(navigation = CloseItem(onClick = onClose))
        // Variant selection: confirm or unsupported vehicle
        if (state.isVehicleSupported) {
            // Confirm step
            Column(modifier = Modifier.fillMaxSize()) {
                // ConfirmStep and VehicleDetails are ColumnScope extensions, so they can only be
                // called inside a Column like this one.
                ConfirmStep(
                    state = state,
                    onShowNext = onShowNext
                )
            }
        } else {
            // Unsupported vehicle step
            Column(modifier = Modifier.fillMaxSize().padding(ThemeUtils.getDimens().spacingL)) {
                // The unsupported branch receives only onClose, so onShowNext cannot be triggered
                // from it.
                VehicleDetails(onClose)
            }
        }
    }
}

@Composable
fun ColumnScope.ConfirmStep(
    state: TitleState,
    onShowNext: () -> Unit
) {
        // The testTag strings are how Compose UI tests find these nodes, so renaming one changes
        // which node a test matches.
        StyledText(
            state.title,
            style = ThemeUtils.getTypography().title,
            modifier = Modifier
                .padding(ThemeUtils.getDimens().spacingL)
                .testTag("vin_check_title")
        )
        // The fixed 202.dp height keeps the image area the same size whatever render holds.
        VehicleImages.showVehicleContent(
            modifier = Modifier
                .testTag("vehicle_render")
                .fillMaxWidth(1f)
                .height(202.dp),
            render = state.render
        )
        // weight(1f, fill = true) takes all leftover height, which pushes the button below it to
        // the bottom edge.
        Spacer(modifier = Modifier.weight(1f, fill = true))
        // Confirm button
        PrimaryButton(
            text = stringResource(2131886599),
            onClick = onShowNext,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = ThemeUtils.getDimens().spacingL)
                .padding(bottom = ThemeUtils.getSpacing().extraLarge)
                .testTag("button_continue")
        )
    }

@Composable
fun ColumnScope.VehicleDetails(onClose: () -> Unit) {
        StyledText(
            stringResource(R.string.h3_remote_parking3),
            style = ThemeUtils.getTypography().title
        )
        StyledText(
            stringResource(R.string.h3_remote_parking4),
            style = ThemeUtils.getTypography().body,
            color = ThemeUtils.getTheme().secondary,
            modifier = Modifier.padding(top = ThemeUtils.getDimens().spacingL)
        )
        // The first bullet gets a medium gap above it and the later bullets get small gaps.
        Spacer(modifier = Modifier.height(ThemeUtils.getDimens().spacingM))
        showText(stringResource(R.string.h3_remote_parking5))
        Spacer(modifier = Modifier.height(ThemeUtils.getDimens().spacingS))
        showText(stringResource(R.string.h3_remote_parking6))
        Spacer(modifier = Modifier.height(ThemeUtils.getDimens().spacingS))
        showText(stringResource(R.string.h3_remote_parking7))
        // This weighted spacer pins the button to the bottom, as in ConfirmStep.
        Spacer(modifier = Modifier.weight(1f, fill = true))
        // Final action button, leaves the screen
        PrimaryButton(
            text = stringResource(R.string.tpms_start),
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = ThemeUtils.getDimens().spacingS)
        )
    }

// Cached after the first successful read
var logcatEnabled: Boolean? = null

/**
 * A cached value is returned at once; otherwise the flag is read, and getBoolean yields false when
 * the key is absent.
 */
fun readLogcatFlag(context: Context): Boolean {
    if (logcatEnabled != null) return logcatEnabled!!
    return try {
        // GET_META_DATA is needed for metaData to be filled; metaData is null when the manifest
        // declares none, which raises the NullPointerException caught below.
        context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        ).metaData.getBoolean("firebase_performance_logcat_enabled", false).also { logcatEnabled = it }
    } catch (scalarErr: PackageManager.NameNotFoundException) {
        // Failures return false without setting the cache, so the next call reads the meta-data
        // again.
        PerfLogger.getInstance().debug("No perf logcat meta data found ${scalarErr.message}")
        false
    } catch (scalarErr: NullPointerException) {
        PerfLogger.getInstance().debug("No perf logcat meta data found ${scalarErr.message}")
        false
    }
}
/**
 * For example 3_000_000_000L gives Int.MAX_VALUE (2147483647), and -3_000_000_000L gives
 * Int.MIN_VALUE; a plain toInt would keep only the low 32 bits and wrap.
 */
fun Long.toIntClamped(): Int {
    return if (this > Int.MAX_VALUE) {
        Int.MAX_VALUE
    } else if (this < Int.MIN_VALUE) {
        Int.MIN_VALUE
    } else {
        this.toInt()
    }
}
