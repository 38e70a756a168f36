@file:JvmName("AuthScreenKt")

package app.screens2

/*
 * The delete-user screen of AuthScreenKt.kt (its file class, AuthScreenKt), copied from it; the original is left out
 * of the build: the rest of it is library code (compose-ui's own painterResource/vector resource loading over its
 * internal ImageVectorCache, and a layout node of the library's own), which no project file calls. Mended here: the
 * close and delete icons are the drawables of those names, the confirmation is the app's ConfirmDialog, the loading
 * overlay app.ui9's ProgressIndicator, the error's button clears it (ErrorScreens' primary button); the content is
 * internal as its state (DeleteUserState) is.
 */

import app.R
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui10.ConfirmDialog
import app.ui9.ProgressIndicator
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
internal fun AuthScreenContent(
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
            onErrorPrimaryButtonClick = { onConsumeError() }
        )
        return
    }
    
    Scaffold(
        topBar = {
            IconButton(onClick = onGoBack) {
                Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
            }
        },
        bottomBar = {
            IconButton(onClick = onDeleteUser) {
                Icon(painter = painterResource(R.drawable.ic_delete), contentDescription = null)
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
        ConfirmDialog(
            title = stringResource(R.string.delete_id_proof),
            message = stringResource(R.string.d2p_delete_id_proof_confirmation),
            confirmButtonText = stringResource(R.string.common_ok),
            dismissButtonText = stringResource(R.string.common_cancel),
            onConfirm = onConfirmDeleteUser,
            onDismiss = onCancelDeleteUser,
        )
    }
    // Loading overlay
    if (state.isUserDeleting) {
        ProgressIndicator(Modifier)
    }
}
