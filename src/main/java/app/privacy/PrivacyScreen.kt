/*
 * Draws a full-size overlay dimmed with black at 0.6 alpha and centers a mode summary on it. The
 * summary shows the privacy view mode with a title, description and policy label taken from string
 * resources.
 */
package app.privacy

import app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.settings8.ViewMode
import app.ui10.ModeSummary as modeSummary
import app.widget2.ViewState

object PrivacyScreen {


    @Composable
    operator fun invoke(
    ) {
        Box(
            Modifier
                .background(
                    Color.Black.copy(
                        alpha = 0.6f), RectangleShape).fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The strings are resolved with stringResource during composition, so they follow the
            // current configuration's locale.
            modeSummary(ViewState(viewMode = ViewMode.Privacy,
                title = stringResource(R.string.privacy_title),
                descriptionText = stringResource(R.string.app_privacy_description),
                labelText = stringResource(R.string.app_privacy_policy)))
        }
    }

}
