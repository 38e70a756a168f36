package app.chargespeed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.screens2.StyledText
import app.theme2.LocalTypography

/**
 * The QR preset overview's charging speed section: its title. The overview (OverviewContent) takes
 * no view model, so the section shows no speed of its own.
 */
@Composable
fun ChargingSpeed(modifier: Modifier = Modifier) {
    StyledText(
        modifier = modifier,
        text = stringResource(R.string.charging_speed),
        style = LocalTypography.current.titleMedium
    )
}
