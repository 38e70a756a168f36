package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.theme2.LocalTypography

/**
 * The QR preset overview's payment type section: its title. The overview (OverviewContent) takes
 * no view model, so the section shows no selection of its own.
 */
@Composable
fun PaymentType(modifier: Modifier = Modifier) {
    StyledText(
        modifier = modifier,
        text = stringResource(R.string.qr_set_preset_payment_type),
        style = LocalTypography.current.titleMedium
    )
}
