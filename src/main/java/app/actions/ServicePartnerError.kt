package app.actions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.R
import app.theme2.LocalDimensions
import app.theme2.LocalTypography

/**
 * The partner could not be loaded: the generic error text, with the drawer's default and minimum
 * heights set to the height of this content so the drawer shows it whole.
 */
@Composable
fun showErrorContent(setDrawerDefaultHeight: (Dp) -> Unit, setDrawerMinHeight: (Dp) -> Unit) {
    val density = LocalDensity.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { size ->
                val height = with(density) { size.height.toDp() }
                setDrawerDefaultHeight(height)
                setDrawerMinHeight(height)
            }
            .padding(LocalDimensions.current.medium)
            .testTag("service_partner_error"),
    ) {
        Text(text = stringResource(R.string.error_generic_headline), style = LocalTypography.current.titleMedium)
        Text(text = stringResource(R.string.error_generic_text), style = LocalTypography.current.bodyMedium)
    }
}
