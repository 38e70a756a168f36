package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.screens2.StyledText
import app.theme2.LocalTypography

/**
 * The QR preset overview's charge limit section: its title. The overview (OverviewContent) takes
 * no view model, so the section shows no limit of its own.
 */
@Composable
fun ChargeLimit(modifier: Modifier = Modifier) {
    StyledText(
        modifier = modifier,
        text = stringResource(R.string.qr_set_preset_charge_limit),
        style = LocalTypography.current.titleMedium
    )
}
