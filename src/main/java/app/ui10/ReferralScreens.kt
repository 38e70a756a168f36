@file:JvmName("ReferralScreens")
package app.ui10

import app.R as Res
import app.ui10.ErrorScreens.showError
import app.ui9.showStateMessage
import app.ui10.showStateMessage
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.ProfileViewModel
import app.account.onErrorConsumed
import app.account.ReferralState
import app.activation2.UpdateViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun ShowUpdateScreen() {
    val viewModel = koinViewModel<UpdateViewModel>()
    // Dismissing the dialog goes straight to the update action, so the dialog offers no way to
    // decline.
    ErrorDialog(dismiss = viewModel::onUpdate)
}

@Composable
fun ErrorDialog(dismiss: () -> Unit) {
    showStateMessage(
        stringResource(Res.string.update_available),
        stringResource(Res.string.update_app_message),
        stringResource(Res.string.update_app),
        dismiss,
        buttonTextRes = Res.string.update_app,
    )
}

@Composable
fun ReferralCodeRoute() {
    val viewModel = koinViewModel<ProfileViewModel>()
    // Runs on every recomposition of this route, so it is called whenever the route recomposes.
    ActiveLifecycleEffect(viewModel)
    val state by viewModel.readState.collectAsState()
    ReferralContent(
        state,
        viewModel::onReferralCodeInput,
        viewModel::onGoBack,
        viewModel::onJoinNow,
        viewModel::onErrorConsumed
    )
}

@Composable
fun ReferralContent(
    state: ReferralState,
    onReferralCodeInput: (String) -> Unit,
    onGoBack: () -> Unit,
    onJoinNow: () -> Unit,
    onErrorConsumed: () -> Unit,
) {
    // An error replaces the whole screen; the early return skips the scaffold, so nothing else is
    // drawn until the error is consumed and the state changes.
    state.error?.let {
        showError(it, { onErrorConsumed() })
        return
    }

    Scaffold(
        topBar = {
            topBar(stringResource(Res.string.referral_code), onGoBack)
        },
        bottomBar = {
            ButtonRow(
                modifier = MODIFIER_MAX_WIDTH,
                onAction = onJoinNow,
                actions = {
                    if (state.showProgress)
                        CircularProgress()
                    else if (!state.isStarted) {
                        toButton()
                    } else
                        Unit
                }
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                val modifier = Modifier.padding(vertical = 16.dp)
                // The field shows the profile's stored referral code; each edit is passed up and
                // reaches the screen only through a new state.
                ReferralCodeView(
                    referral = state.profile.referral.code,
                    onUpdate = {
                        onReferralCodeInput(it)
                    },
                    modifier = modifier,
                    style = KTP_OUTLINED_BOX
                )
            }
        }
    )
}
