/*
 * Draws a charging gauge panel whose size follows the screen width, and a status line that adds a
 * warning icon when AdBlue is low or critical. ChargingPanel works out colors and a clamped size,
 * then hands them to GaugeInfoContent inside a ConstraintLayout. ChargingStatusIndicator takes
 * that layout's scope and a reference so it can place itself within the same layout. The file also
 * defines extension logging helpers on Any that send entries to BeaconLogger, or in the warning
 * case to logWarn.
 */
@file:JvmName("TordeLinChargingViews")
package app.ui9

import app.theme2.LocalTypography
import app.theme2.body
import app.theme2.LocalDimensions
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.battery.GaugeInfoContent
import app.battery.GaugeSizes
import app.battery.UnitsPalette
import app.dashboard2.SingleState
import app.theme2.SemanticColorDefaults
import logging.BeaconLogger
import logging.LogLevel
import logging.LogMessage
import technology.veltenor.cat.lcclog.correctedClassFromThisDoNotUse
import technology.veltenor.cat.lcclog.logWarn

@Composable
fun ChargingPanel(data: SingleState, modifier: Modifier = Modifier) {
    // screenWidthDp is an Int in dp. For example, a width of 400 gives a container width of
    // 280.dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val containerWidth =
        (screenWidth * 0.70f).dp // container uses a defined ratio of current screen width

    val semanticColors = SemanticColorDefaults.style.current
    val componentColors = semanticColors.background
    val gaugeColor = UnitsPalette.UnitsBackground.color()
    val textColors = semanticColors.onSurface
    // The status color comes from the gauge data through getStatusColor.
    val gaugeStatusColor = getStatusColor(data.gaugeData)
    val gaugePrimaryContent = UnitsPalette.UnitsPrimary.color()
    // An enabled state uses onTertiary behind the indicator, and a disabled state uses surface.
    val indicatorBackgroundColor =
        if (data.isEnabled) {
            semanticColors.onTertiary
        } else {
            semanticColors.surface
        }

    val defaultPadding = LocalDimensions.current.large
    // The padding is applied before size, so it sits outside the gauge box. The total height is
    // the gauge height plus two large paddings.
    val paddingModifier = modifier.padding(vertical = defaultPadding)

    // The gauge keeps its width ratio but stays within the fixed gauge bounds
    val gaugeWidth = containerWidth.coerceIn(GaugeSizes.gaugeWidth, GaugeSizes.gaugeHeight)
    // Both dimensions use the same clamp, so the gauge is square. For example, 280.dp with bounds
    // of 200 to 260 gives 260 by 260. coerceIn throws if GaugeSizes.gaugeWidth is greater than
    // GaugeSizes.gaugeHeight.
    val gaugeHeight = containerWidth.coerceIn(GaugeSizes.gaugeWidth, GaugeSizes.gaugeHeight)

    val newContainerModifier = paddingModifier.size(width = gaugeWidth, height = gaugeHeight)

    // The ConstraintLayoutScope (this) is passed on so that GaugeInfoContent can constrain its
    // children inside this layout.
    ConstraintLayout(
        modifier = newContainerModifier,
    ) {
        GaugeInfoContent(
            constraintState = this,
            data = data,
            componentColors = componentColors,
            gaugeColor = gaugeColor,
            textColors = textColors,
            gaugePrimaryContent = gaugePrimaryContent,
            gaugeStatusColor = gaugeStatusColor,
            indicatorBackgroundColor = indicatorBackgroundColor,
        )
    }
}

@Composable
fun ChargingStatusIndicator(
    constraintState: ConstraintLayoutScope,
    data: SingleState,
    color: Color,
    lastModifier: ConstrainedLayoutReference,
) {
    val currentText = data.text
    // A null text composes nothing at all, including no icon or spacer.
    if (currentText != null) {
        // constrainAs is a member of ConstraintLayoutScope, which is why the scope is entered with
        // with(). The offset moves the column up 20.dp after layout without changing any
        // constraint.
        val newModifier = with(constraintState) {
            Modifier
                .fillMaxWidth()
                .offset(y = (-20).dp)
                .constrainAs(lastModifier) { }
        }

        Column(
            modifier = newModifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Critical is checked before low, so when both flags are true the zero-charge color is
            // used. When neither flag is set, the caller's color is used.
            val primaryColor = when {
                data.isAdblueCritical -> UnitsPalette.ChargingZeroPrimary.color()
                data.isAdblueLow -> UnitsPalette.ChargingLowPrimary.color()
                else -> color
            }

            // With no AdBlue warning, a large spacer takes the place of the icon. With a warning,
            // the icon is tinted in the same color as the text and followed by a small spacer.
            if (!data.isAdblueCritical && !data.isAdblueLow) {
                Spacer(modifier = Modifier.height(LocalDimensions.current.large))
            } else {
                Icon(
                    painter = painterResource(2131231038),
                    contentDescription = null,
                    tint = primaryColor,
                )
                Spacer(modifier = Modifier.height(LocalDimensions.current.small))
            }

            Text(
                text = currentText,
                color = primaryColor,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.body,
            )
        }
    }
}

/**
 * All helpers below tag their entries "NorreVikPlugin" and record the receiver's class and
 * the calling thread. The message lambda is passed through unevaluated.
 */
internal fun Any.logDebug(message: () -> String) {
    // The four LogMessage-based helpers differ only in the LogLevel they send.
    BeaconLogger.dispatchLog(
        logMessage = LogMessage(
            tag = "NorreVikPlugin",
            level = LogLevel.Debug,
            message = message,
            throwable = null,
            logClass = correctedClassFromThisDoNotUse(),
            threadName = Thread.currentThread().name
        )
    )
}

internal fun Any.logInfo(message: () -> String) {
    BeaconLogger.dispatchLog(
        logMessage = LogMessage(
            tag = "NorreVikPlugin",
            level = LogLevel.Info,
            message = message,
            throwable = null,
            logClass = correctedClassFromThisDoNotUse(),
            threadName = Thread.currentThread().name
        )
    )
}

internal fun Any.logError(message: () -> String) {
    BeaconLogger.dispatchLog(
        logMessage = LogMessage(
            tag = "NorreVikPlugin",
            level = LogLevel.Error,
            message = message,
            throwable = null,
            logClass = correctedClassFromThisDoNotUse(),
            threadName = Thread.currentThread().name
        )
    )
}

internal fun Any.logVerbose(message: () -> String) {
    BeaconLogger.dispatchLog(
        logMessage = LogMessage(
            tag = "NorreVikPlugin",
            level = LogLevel.Verbose,
            message = message,
            throwable = null,
            logClass = correctedClassFromThisDoNotUse(),
            threadName = Thread.currentThread().name
        )
    )
}

internal fun Any.logWarning(message: () -> String) {
    // Unlike the other helpers, this one builds no LogMessage here. It passes the tag, a null and
    // the unevaluated message lambda to logWarn.
    logWarn("NorreVikPlugin", null, message)
}
