@file:JvmName("AuthScreenKt")

package app.screens2

/*
 * The delete-user screen of AuthScreenKt.kt (its file class, AuthScreenKt), copied from it; the original is left out
 * of the build: the rest of it is library code (compose-ui's own painterResource/vector resource loading over its
 * internal ImageVectorCache, and a layout node of the library's own), which no project file calls.
 */

import app.R
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import app.session6.DeleteUserState
import app.session6.LoadingViewModel
import app.ui10.ErrorScreens
import media.BffRetrofitQualifier
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.qualifier.named

@Composable
fun AuthScreen() {
    val viewModel: LoadingViewModel = koinViewModel()
    val uiState by viewModel.readState.collectAsState()
    // The injected instance is selected by this exact qualifier name, which must match its
    // registration.
    val api: BffRetrofitQualifier = koinInject(qualifier = named("bff-api-auth-no-ssl-pinning"))

    AuthScreenContent(
        state = uiState,
        api = api,
        onGoBack = viewModel::onGoBack,
        onOpenEmailLink = viewModel::onOpenEmailLink,
        onOpenPhoneLink = viewModel::onOpenPhoneLink,
        onCopyEmail = viewModel::onCopyEmail,
        onCopyPhone = viewModel::onCopyPhone,
        onDeleteUser = viewModel::onDeleteUser,
        onConfirmDeleteUser = viewModel::onConfirmDeleteUser,
        onCancelDeleteUser = viewModel::onCancelDeleteUser,
        onConsumeError = viewModel::onConsumeError
    )
}

@Composable
fun AuthScreenContent(
    state: DeleteUserState,
    api: BffRetrofitQualifier,
    onGoBack: () -> Unit,
    onOpenEmailLink: (String) -> Unit,
    onOpenPhoneLink: (String) -> Unit,
    onCopyEmail: (String) -> Unit,
    onCopyPhone: (String) -> Unit,
    onDeleteUser: () -> Unit,
    onConfirmDeleteUser: () -> Unit,
    onCancelDeleteUser: () -> Unit,
    onConsumeError: () -> Unit,
) {
    val error = state.error
    // While an error is present, only the error screen is shown and the rest of this content is
    // skipped.
    if (error != null) {
        ErrorScreens.showError(
            error = error,
            onTryAgainClick = { onConsumeError() }
        )
        return
    }
    
    Scaffold(
        topBar = {
            IconButton(onClick = onGoBack) {
                Icon(imageVector = VectorResources.ic_close_cross(), contentDescription = null)
            }
        },
        bottomBar = {
            IconButton(onClick = onDeleteUser) {
                Icon(imageVector = VectorResources.ic_user_delete(), contentDescription = null)
            }
        }
    ) {
        LazyColumn {
            item {
                AuthEntryFieldCard(
                    state = state,
                    api = api,
                    onOpenEmailLink = onOpenEmailLink,
                    onOpenPhoneLink = onOpenPhoneLink,
                    onCopyEmail = onCopyEmail,
                    onCopyPhone = onCopyPhone,
                )
            }
        }
    }

    // Delete confirmation dialog
    if (state.showDeleteUserDialog) {
        CommonAlertDialog(
            title = stringResource(R.string.delete_id_proof),
            subtitle = stringResource(R.string.d2p_delete_id_proof_confirmation),
            actionButtonData = ActionButtonData(
                label = stringResource(R.string.common_ok),
                onClick = onConfirmDeleteUser
            ),
            dismissButtonData = ActionButtonData(
                label = stringResource(R.string.common_cancel),
                onClick = onCancelDeleteUser
            ),
            onDismissRequest = onCancelDeleteUser
        )
    }
    // Loading overlay
    if (state.isUserDeleting) {
        ProgressIndicator()
    }
}
