/*
 * Lays out the drive tab's screen frame, shows a deep-link entry screen and turns distances in
 * meters into display strings. DriveScreen stacks a background, the caller's navigation slot and a
 * top column holding a close icon, the title, the content and the tab bar, and passes the fixed
 * drive role to the content lambda. DeepLinkEntryScreen takes the data URI from the hosting
 * activity's intent once and hands it to the view model, both on start and with each error action.
 * The distance helpers choose units from UnitsType and accuracy, and formatDistance joins the
 * value and symbol from formatDistanceParts with a space.
 */
@file:JvmName("DriveScreenKt")

package app.screens2

import androidx.compose.foundation.background
import app.theme2.icon
import app.theme2.title
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewModelScope
import app.checkout2.MainViewModel as DeepLinkViewModel
import app.checkout2.onErrorAction
import app.checkout2.onStart
import app.drive.DriveBackground
import app.measure.DistanceAccuracy
import app.measure.DistanceUnit
import app.measure.UnitsType
import app.tabs.TabBar
import app.tabs.TabRole
import app.screens2.DriveTheme as AppTheme
import app.theme.LocalAppTypography
import app.ui.common.LoadingIndicator
import app.ui.components.AppText
import app.ui10.ErrorDialog
import app.ui.components.TintedIcon
import app.util.findActivity
import cz.beldavik.prinenix.library.deeplink.model.Link
import java.math.RoundingMode
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@Composable
fun DriveScreen(
    modifier: Modifier,
    title: String,
    content: @Composable BoxScope.(TabRole) -> Unit,
    onCloseClicked: () -> Unit,
    navigation: @Composable () -> Unit
) {
    // The role is fixed to Drive: it colors the title, is passed to content and marks the selected
    // tab.
    val role = TabRole.Drive
    Box(modifier = modifier.background(AppTheme.colors.background.primary)) {
        // Drawn first, so every later child of the outer Box sits on top of the background.
        Box(modifier = Modifier.fillMaxSize(), content = DriveBackground.content)
        navigation()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(top = AppTheme.spacing.small),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.large)) {
                TintedIcon(
                    modifier = Modifier.size(AppTheme.spacing.xLarge).clickable(onClick = onCloseClicked),
                    painter = painterResource(2131230889),
                    tint = AppTheme.colors.icon.primary
                )
                AppText(
                    text = title,
                    style = LocalAppTypography.current.title,
                    modifier = Modifier.weight(1f),
                    color = role.color(),
                    textAlign = TextAlign.Center
                )
                // Balances the close icon so the title stays centered
                Spacer(modifier = Modifier.size(AppTheme.spacing.xLarge))
            }
            // Content and tab bar share one top-centered Box, so the tab bar is drawn over the
            // content, pushed down by the large top padding.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                content(role)
                TabBar(
                    modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.large),
                    selectedRole = role
                )
            }
        }
    }
}

@Composable
fun DeepLinkEntryScreen() {
    val viewModel: DeepLinkViewModel = koinViewModel()
    val state by viewModel.readState.collectAsState()
    val context = LocalContext.current
    // The launch intent's link is read once and cleared so it is not handled again
    val link = remember {
        val intent = context.findActivity()?.intent
        val data = intent?.data
        // With no data URI the link stays null, and onStart and onErrorAction receive null.
        if (data != null) {
            val link = Link(data.toString())
            intent.data = null
            link
        } else {
            null
        }
    }
    val error = state.error
    // Keyed on the view model and the link, so the start call reruns only if one of them changes;
    // the work runs in viewModelScope, so leaving composition does not cancel it.
    LaunchedEffect(viewModel, link) {
        viewModel.viewModelScope.launch { viewModel.onStart(link) }
    }
    if (error != null) {
        // The callback is remembered per view model and captures the link from the first
        // composition, which never changes because its remember has no keys.
        ErrorDialog(
            error = error,
            onAction = remember(viewModel) { { action -> viewModel.onErrorAction(action, link) } }
        )
    }
    // Rendered in every state, whether or not an error dialog is shown.
    LoadingIndicator()
}

/**
 * Defaults to Low accuracy and FLOOR, so with no extra arguments the whole distance is shown in
 * kilometers or miles.
 */
fun Double.formatDistance(
    unitsType: UnitsType,
    distanceAccuracy: DistanceAccuracy = DistanceAccuracy.Low,
    roundingMode: RoundingMode = RoundingMode.FLOOR
): String {
    val parts = formatDistanceParts(this, unitsType, distanceAccuracy, roundingMode)
    return parts.first + " " + parts.second
}

/**
 * Metric divides by 1000 to get kilometers; every other UnitsType divides by 1609.344 meters per
 * mile, so 2414.016 m gives 1.5 before roundValue applies the rounding mode.
 */
fun convertDistance(meters: Double, unitsType: UnitsType, roundingMode: RoundingMode): Double {
    val divisor = when (unitsType) {
        UnitsType.Metric -> 1000.0
        else -> 1609.344
    }
    return roundValue(meters / divisor, roundingMode)
}

/**
 * Value text and unit symbol come back separately. With Low accuracy, or from 10 km or 10 miles
 * upward, the whole distance is shown in the large unit; otherwise finer bands apply.
 */
fun formatDistanceParts(
    meters: Double,
    unitsType: UnitsType,
    distanceAccuracy: DistanceAccuracy,
    roundingMode: RoundingMode
): Pair<String, String> {
    return when (unitsType) {
        UnitsType.Metric -> {
            val kilometer = unitSymbol(DistanceUnit.Kilometer)
            val meter = unitSymbol(DistanceUnit.Meter)
            if (distanceAccuracy != DistanceAccuracy.Low) {
                val kilometers = meters / 1000.0
                // The negated comparison also sends NaN into the fine bands.
                if (!(kilometers >= 10.0)) {
                    if (kilometers >= 1.0) {
                        return Pair(formatWithDecimals(kilometers, 1, roundingMode), kilometer)
                    }
                    // From 300 m up to 1 km, the number of 50 m steps is rounded and scaled back
                    // by 50: for example, 437 m is 8.74 steps before rounding.
                    if (meters >= 300.0) {
                        val step = 50.0
                        return Pair(formatNumber(roundValue(meters / step, roundingMode) * step), meter)
                    }
                    if (meters >= 10.0) {
                        val step = 10.0
                        return Pair(formatNumber(roundValue(meters / step, roundingMode) * step), meter)
                    }
                    // Zero is reported as 0 km, not 0 m; anything else under 10 m is shown as raw
                    // meters with no step rounding.
                    if (meters == 0.0) {
                        return Pair("0", kilometer)
                    }
                    return Pair(formatNumber(meters), meter)
                }
            }
            // Reached for Low accuracy or for 10 km and more.
            Pair(formatNumber(meters / 1000.0, roundingMode = roundingMode), kilometer)
        }
        else -> {
            val mile = unitSymbol(DistanceUnit.Mile)
            val foot = unitSymbol(DistanceUnit.Foot)
            // Imperial uses the same split: the fine bands apply only under 10 miles and only when
            // accuracy is not Low.
            if (distanceAccuracy != DistanceAccuracy.Low && !(meters / 1609.344 >= 10.0)) {
                val feet = meters / 0.3048
                // 528 ft is a tenth of a 5280 ft mile, and from there on miles are shown with one
                // decimal; 1000 m is about 3280.8 ft, or about 0.62 mi before formatting.
                if (feet >= 528.0) {
                    Pair(formatWithDecimals(feet / 5280.0, 1, roundingMode), mile)
                } else if (feet >= 100.0) {
                    val step = 50.0
                    Pair(formatNumber(roundValue(feet / step, roundingMode) * step), foot)
                } else if (feet == 0.0) {
                    // Zero is shown in miles, matching the metric branch's 0 km.
                    Pair("0", mile)
                } else {
                    Pair(formatNumber(feet), foot)
                }
            } else {
                Pair(formatNumber(meters / 1609.344, roundingMode = roundingMode), mile)
            }
        }
    }
}
