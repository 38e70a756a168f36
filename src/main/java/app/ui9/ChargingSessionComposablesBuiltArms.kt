@file:JvmName("ChargingSessionComposables")
package app.ui9

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.ChargerDetail
import app.charging4.onStartCharging
import app.emitter.OperationRequest
import app.emitter.OperationStatus
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.theme2.textPrimary
import geometry.Point2 as Vector
import app.R

// ChargingSessionComposables.kt's functions that callers build (the file is left out of the build: its charging
// session screen, called by no file that the start reaches, and its composer-level bodies stand over layout node,
// outline and list helpers under made-up names and a session view model declared nowhere): the session's notice, its
// start dialog and the selected connector's details in the composer form their callers use (ContentLambda,
// ComposableSlot), each drawing the original's content (texts, test tags, order) on the public API; and the request
// status and vector helpers, unchanged.

/** Runs [content] in the caller's composition (a composable lambda takes the composer and the changed flags). */
@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, content: @Composable () -> Unit) {
    (content as Any as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** The charging session's notice: its title over its message. */
fun chargingNotice(modifier: Modifier, composer: Composer, changed: Int) = compose(composer) { ChargingNotice() }

@Composable
private fun ChargingNotice() {
    Column(Modifier.padding(horizontal = LocalDimensions.current.medium).fillMaxWidth()) {
        Text(text = stringResource(R.string.charging_session_title), style = LocalTypography.current.titleMedium)
        Text(
            text = stringResource(R.string.charging_session_message),
            modifier = Modifier.testTag("charging_session_notice"),
            color = LocalSemanticColors.current.textPrimary,
            style = LocalTypography.current.bodyMedium,
        )
    }
}

/** The session's start dialog: its start button fading in, running [onAction]. */
fun chargingDialog(changed: Int, onAction: () -> Unit, composer: Composer) = compose(composer) {
    AnimatedBox {
        OutlinedButton(onClick = onAction, modifier = Modifier.testTag("charging_session_button_start")) {
            Text(stringResource(R.string.charging_action_start))
        }
    }
}

/** The selected connector: its EVSE id (with the connector's icon), the kWh and minute prices, and the VAT note. */
fun connectorDetails(
    evseId: String?,
    connector: ChargerDetail?,
    kwhPrice: String?,
    minutePrice: String?,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) = compose(composer) { ConnectorDetails(evseId, connector, kwhPrice, minutePrice, modifier) }

@Composable
private fun ConnectorDetails(evseId: String?, connector: ChargerDetail?, kwhPrice: String?, minutePrice: String?, modifier: Modifier) {
    val dimensions = LocalDimensions.current
    val colors = LocalSemanticColors.current
    val dash = stringResource(R.string.dash_placeholder)
    Column(
        modifier
            .background(colors.surface, RectangleShape)
            .padding(start = dimensions.medium, top = dimensions.medium, end = dimensions.medium, bottom = dimensions.large)
            .fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.charging_session_connector),
            modifier = Modifier.testTag("charging_session_selected_connector"),
            color = colors.textPrimary,
            style = LocalTypography.current.labelMedium,
        )
        Spacer(Modifier.height(dimensions.small))
        // With no connector, no icon is shown and the row holds only the id text.
        Row(Modifier.fillMaxWidth().testTag("charging_session_connector_evseid"), verticalAlignment = Alignment.CenterVertically) {
            if (connector != null) {
                Icon(painterResource(connector.icon), contentDescription = null, modifier = Modifier.size(24.dp))
                Spacer(Modifier.width(dimensions.small))
            }
            Text(text = evseId ?: dash, style = LocalTypography.current.bodyMedium)
        }
        HorizontalDivider()
        PriceRow(stringResource(R.string.charging_session_price), kwhPrice ?: dash, "charging_session_connector_kwh")
        HorizontalDivider()
        PriceRow(stringResource(R.string.charging_session_duration), minutePrice ?: dash, "charging_session_connector_minute")
        Text(
            text = stringResource(R.string.charging_session_price_per_minute),
            modifier = Modifier.padding(top = dimensions.medium).testTag("charging_session_connector_vat"),
            color = colors.textPrimary,
            style = LocalTypography.current.bodyMedium,
        )
    }
}

@Composable
private fun PriceRow(label: String, value: String, tag: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = LocalDimensions.current.small).testTag(tag)) {
        Text(text = label, modifier = Modifier.weight(1f), style = LocalTypography.current.bodyMedium)
        Text(text = value, style = LocalTypography.current.bodyMedium)
    }
}

fun Vector.distanceTo(vector: Vector): Double {
    return Math.hypot(x - vector.x, y - vector.y)
}

/**
 * Gives the same result as distanceTo. Math.hypot avoids intermediate overflow and underflow that
 * this pow-and-sqrt form can hit.
 */
fun Vector.euclideanDistanceTo(vector: Vector): Double {
    val dx = vector.x - x
    val exponent = 2.0
    val dxSquared = Math.pow(dx, exponent)
    return Math.sqrt(Math.pow(vector.y - y, exponent) + dxSquared)
}

/**
 * angle is in radians, since it is passed to Math.cos and Math.sin. A negative length points the
 * vector the opposite way.
 */
fun fromAngle(angle: Double, length: Double): Vector {
    return scale(Vector(Math.cos(angle), Math.sin(angle)), length)
}

/**
 * Both success and warning completions count as completed. A null status is never completed.
 */
fun isCompleted(status: OperationRequest?): Boolean {
    if (status != null) {
        val state = status.status
        if (state == OperationStatus.CompletedSuccess || state == OperationStatus.CompletedWarning) {
            return true
        }
    }
    return false
}

/**
 * This is a per-axis (square) test, not a radius. Points exactly at tolerance on one axis are not
 * near. For example, (0,0) and (0.9,0.9) are near with tolerance 1 even though they are about 1.27
 * apart.
 */
fun Vector.isNear(vector: Vector, tolerance: Double): Boolean {
    return Math.abs(x - vector.x) < tolerance && Math.abs(y - vector.y) < tolerance
}

/** Whether the car carried out the request successfully (ActionCollector's backup steps). */
fun isSuccess(status: OperationRequest?): Boolean {
    return status?.status == OperationStatus.CompletedSuccess
}

fun isError(status: OperationRequest?): Boolean {
    return status?.status == OperationStatus.Error
}

fun isInProgress(status: OperationRequest?): Boolean {
    return status?.status == OperationStatus.InProgress
}

/**
 * Argument order pairs ax with bx and ay with by, not (ax, ay) with (bx, by). For example,
 * dot(1,3,2,4) = 2*4 + 1*3 = 11.
 */
fun dot(ax: Double, bx: Double, ay: Double, by: Double): Double {
    return ay * by + ax * bx
}

fun Vector.minus(v: Vector): Vector {
    return Vector(x - v.x, y - v.y)
}

/** Returns the unit vector, or null for a zero-length vector. */
fun normalize(vector: Vector): Vector? {
    val x = vector.x
    val y = vector.y
    val length = Math.sqrt(y * y + x * x)
    // The exact zero test means a tiny nonzero length still divides and may give large or
    // non-finite parts.
    return if (length == 0.0) null else Vector(x / length, y / length)
}

fun Vector.plus(v: Vector): Vector {
    return Vector(x + v.x, y + v.y)
}

fun scale(vector: Vector, factor: Double): Vector {
    return Vector(vector.x * factor, vector.y * factor)
}

/**
 * The charging session screen (route chargingSession, app.navigation4.ScreenRoute's SCREEN_15), opened by the
 * station's screen once a charge point is chosen (PoiDetailViewModel.selectChargingPoint), over the view model Koin
 * builds for it: app.charging4.CommandProcessor (the original's ScreenViewModel, DefinitionFactory2 kind 11), its state
 * the chosen charge point, connector and prices (ChargerState). Drawn with the original's pieces that are built: its
 * top bar with back (ComposableSlot 25, the view model's ListenerInvoker) and its content (ContentLambda 14: the
 * notice and the connector's details) and its start button (ComposableSlot 26, the view model's onStartCharging: a
 * ChargingSessionRequest put on the multi-charge SDK's NetworkClient by ConsentStateCollector, which the SDK's session
 * loader reads, app.di35.SdkInitializerBuiltArms.kt).
 */
@Composable
fun chargingSessionScreen() {
    val viewModel = org.koin.androidx.compose.koinViewModel<app.charging4.CommandProcessor>()
    val state = viewModel.readState.collectAsState().value as app.charging4.ChargerState
    val onGoBack: () -> Unit = { viewModel.listenerInvoker.invoke() }
    androidx.compose.material.Scaffold(
        topBar = { app.ui4.ComposableSlot(25, onGoBack).invoke(androidx.compose.runtime.currentComposer, 0) },
        bottomBar = { app.ui4.ComposableSlot(26) { viewModel.onStartCharging() }.invoke(androidx.compose.runtime.currentComposer, 0) },
    ) { padding ->
        app.actions.ContentLambda(state, 14).invoke(padding, androidx.compose.runtime.currentComposer, 0)
    }
}
