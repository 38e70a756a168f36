/*
 * Two composables of the change-name screen: a padded column holding the name title and its
 * description, and a full-width secondary cancel button whose click passes
 * PrivorioNavigationCallback.NavigateToSettings to the onAction handler the screen supplies.
 */
package app.status.data

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.actions.ActionCallback
import app.actions.PrivorioNavigationCallback
import app.common.DescriptionText
import app.common.TitleText
import app.screens.SecondaryStyledButton

/** The change-name screen's header: the name title and its description (LordeRiaEditor's texts). */
@Composable
fun ChangeNameHeader(onAction: (ActionCallback) -> Unit) {
    // The 16dp side padding is on the whole column, so the title and the description share the
    // same inset.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // The spacers set the vertical rhythm: 24dp above the title and 8dp between the title and
        // the description.
        Spacer(Modifier.height(24.dp))
        TitleText(modifier = Modifier, text = stringResource(R.string.privorio_name_title))
        Spacer(Modifier.height(8.dp))
        DescriptionText(modifier = Modifier, text = stringResource(R.string.privorio_name_description))
    }
}

/** The change-name screen's bottom bar: cancel, back to the settings (assumption: the only action it sends). */
@Composable
fun ChangeNameBottomBar(onAction: (ActionCallback) -> Unit) {
    // The button keeps 72dp margins on each side and 32dp below, and its test tag lets UI tests
    // find it by that string.
    SecondaryStyledButton(
        modifier = Modifier.padding(start = 72.dp, end = 72.dp, bottom = 32.dp).testTag("privorio_change_name_cancel"),
        label = stringResource(R.string.cancel),
        onClick = { onAction(PrivorioNavigationCallback.NavigateToSettings) },
        fullWidth = true
    )
}
