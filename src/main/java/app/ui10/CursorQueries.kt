@file:JvmName("CursorQueries")
package app.ui10

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.account.FriendsInviteState
import app.account.InviteViewModel
import app.account.onCopyCode
import app.account.onShareCode
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import org.koin.androidx.compose.koinViewModel

/*
 * The loyalty programme's invite-a-friend sheet, named as its callers name it (the left-out restart lambda
 * app.ui.actions2.PreviewDispatcher's CursorQueries.CursorScreen, the left-out preview app/ui4/PreviewContent.java's
 * CursorQueries.FriendsInviteContent(state, three defaulted arguments)); the original file exists nowhere. Only these
 * two members are written: the Room cursor helpers that the left-out DaoTask and ArgBindingInvoker call under the same
 * class are not.
 */

/** The invite sheet over its view model: the member's referral (loaded by InviteViewModel), copied or shared. */
@Composable
fun CursorScreen() {
    val viewModel = koinViewModel<InviteViewModel>()
    val state by viewModel.readState.collectAsState()
    FriendsInviteContent(state, viewModel::onCopyCode, viewModel::onShareCode)
}

/**
 * The referral challenge (its name, description, the friends invited of the limit as numbered rows, how to invite)
 * and the member's code, with buttons that copy it ([onCopyCode]) and share it ([onShareCode]).
 */
@Composable
fun FriendsInviteContent(
    state: FriendsInviteState,
    onCopyCode: () -> Unit = {},
    onShareCode: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = state.name, style = LocalTypography.current.headlineMedium)
        Text(text = state.description, style = LocalTypography.current.bodyLarge)
        state.friendsInviteProgress?.let { progress ->
            Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
                ItemList(progress.completed, (progress.target - progress.completed).coerceAtLeast(0))
            }
        }
        Text(
            text = state.detailedDescription,
            style = LocalTypography.current.bodyMedium.copy(color = LocalSemanticColors.current.onTertiary),
        )
        Text(text = stringResource(R.string.referral_code), style = LocalTypography.current.bodySmall)
        Text(text = state.code, style = LocalTypography.current.titleMedium, modifier = Modifier.testTag("invite_code"))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = onCopyCode, modifier = Modifier.testTag("invite_copy")) {
                Text(stringResource(R.string.action_copy))
            }
            Button(onClick = onShareCode, modifier = Modifier.testTag("invite_share")) {
                Text(stringResource(R.string.poi_share))
            }
        }
    }
}
