package app.poidetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import app.R
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/**
 * The place drawer when the place's details could not be loaded: the generic error's title and message. The
 * drawer's default and minimum heights are set to the message's height (px), so the drawer shows all of it.
 */
@Composable
fun DrawerError(setDrawerDefaultHeight: (Int) -> Unit, setDrawerMinHeight: (Int) -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .onSizeChanged {
                setDrawerDefaultHeight(it.height)
                setDrawerMinHeight(it.height)
            }
            .padding(LocalDimensions.current.medium)
    ) {
        Text(stringResource(R.string.error_generic_title), style = LocalTypography.current.titleMedium)
        Spacer(Modifier.height(LocalDimensions.current.small))
        Text(
            stringResource(R.string.error_generic_message),
            color = LocalSemanticColors.current.tertiary,
            style = LocalTypography.current.bodyMedium
        )
    }
}
