/*
 * Two Compose helpers for screen layouts. GatedContent reads a Boolean state from a Koin-provided
 * ConsentViewModel and shows either a loading indicator or the caller's content. TitledRow lays
 * out a title that fills the spare width, with an optional icon and subtitle pinned at the end.
 */
@file:JvmName("ScreenLayouts")
package app.ui9

import app.theme2.LocalTypography
import app.theme2.LocalAppTypography
import app.theme2.spacingSmall
import app.theme2.title
import app.screens2.StyledText
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.consent5.ConsentViewModel
import app.ui6.LoadingIndicator
import app.ui10.rememberViewModel
import org.koin.androidx.compose.koinViewModel
import app.textfield.SwitchState
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors

/**
 * Shows a loading indicator while the view model's flag is set, otherwise the content.
 */
@Composable
fun GatedContent(content: @Composable () -> Unit) {
    val consentVM = koinViewModel<ConsentViewModel>()
    // collectAsState subscribes to the StateFlow, so each new value recomposes and switches
    // between indicator and content.
    val isConsentChecked by consentVM.uiState.collectAsState()

    if (isConsentChecked) {
        LoadingIndicator()
    } else {
        content()
    }
}

/**
 * A row with a title and, when given, a subtitle preceded by an icon.
 * The title wraps over several lines only when [isExpanded] holds for the switch state.
 */
@Composable
fun TitledRow(
    title: String,
    subtitle: String?,
    switchState: SwitchState,
) {
    Row(modifier = Modifier.fillMaxWidth(1f), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the title only the width the subtitle group leaves over, so a long
        // title is cut off or wrapped instead of pushing the subtitle out of the row.
        Row(modifier = Modifier.weight(1f)) {
            StyledText(
                title,
                style = LocalAppTypography.current.title,
                overflow = if (isExpanded(switchState)) TextOverflow.Visible else TextOverflow.Ellipsis,
                maxLines = if (isExpanded(switchState)) Int.MAX_VALUE else 1,
            )
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            // When subtitle is null this row stays empty and takes no width, so the title gets the
            // full row.
            subtitle?.let {
                // contentDescription is null, so accessibility services treat the icon as
                // decorative and skip it.
                Icon(
                    painter = painterResource(2131231765),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = LocalDimensions.current.spacingSmall)
                        .size(20.dp),
                    tint = LocalSemanticColors.current.onSurface,
                )
                StyledText(
                    it,
                    modifier = Modifier.padding(start = LocalDimensions.current.spacingSmall),
                    style = LocalTypography.current.titleSmall,
                )
            }
        }
    }
}
