@file:JvmName("AuthScreenKt")

package app.screens2

/*
 * The delete-user screen of AuthScreenKt.kt (its file class, AuthScreenKt), copied from it; the original is left out
 * of the build: the rest of it is library code (compose-ui's own painterResource/vector resource loading over its
 * internal ImageVectorCache, and a layout node of the library's own), which no project file calls. In this copy the
 * close and delete icons are the drawables of those names, the confirmation is the app's ConfirmDialog, the loading
 * overlay app.ui9's ProgressIndicator, the error's button clears it (ErrorScreens' primary button); the content is
 * internal as its state (DeleteUserState) is.
 */

import app.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.session6.onCancelDeleteUser
import app.session6.onConfirmDeleteUser
import app.session6.onConsumeError
import app.session6.onCopyEmail
import app.session6.onCopyPhone
import app.session6.onDeleteUser
import app.session6.onOpenEmailLink
import app.session6.onOpenPhoneLink
import app.util.listener.ListenerSet
import coil.ImageLoader
import coil.compose.AsyncImage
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
    val httpClient: BffRetrofitQualifier = koinInject(qualifier = named("bff-api-auth-no-ssl-pinning"))

    AuthScreenContent(
        state = uiState,
        httpClient = httpClient,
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
    httpClient: BffRetrofitQualifier,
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
    ) { innerPadding ->
        LazyColumn(modifier = Modifier.padding(innerPadding)) {
            item {
                AuthEntryFieldCard(
                    state = state,
                    httpClient = httpClient,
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

// The user UI model (ContentHelpers.toUiModel) is the ListenerSet built by its nine-value constructor; its fields in
// that constructor's order: user id, send-invitation flag, consent flag, display name, nickname, status label, email,
// phone, profile picture url.
private val ListenerSet.userDisplayName: String? get() = handler as? String
private val ListenerSet.userNickname: String? get() = callback as? String
private val ListenerSet.userStatusLabel: String? get() = listeners as? String
private val ListenerSet.userEmail: String? get() = flushQueue as? String
private val ListenerSet.userPhone: String? get() = pendingEvents as? String
private val ListenerSet.userPictureUrl: String? get() = lock as? String

/**
 * The user's card: the profile picture (loaded through the given HTTP client), the name, nickname and status, and the
 * email and phone rows: a row's text opens the address (mail or call), its copy icon copies it. Nothing shows while
 * the user is not loaded yet.
 */
@Composable
internal fun AuthEntryFieldCard(
    state: DeleteUserState,
    httpClient: BffRetrofitQualifier,
    onOpenEmailLink: (String) -> Unit,
    onOpenPhoneLink: (String) -> Unit,
    onCopyEmail: (String) -> Unit,
    onCopyPhone: (String) -> Unit,
) {
    val user = state.userState ?: return
    val context = LocalContext.current
    val imageLoader = remember(httpClient) { ImageLoader.Builder(context).okHttpClient(httpClient).build() }
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        user.userPictureUrl?.let { url ->
            AsyncImage(
                model = url,
                contentDescription = null,
                imageLoader = imageLoader,
                modifier = Modifier.size(72.dp).clip(CircleShape),
            )
            Spacer(Modifier.height(8.dp))
        }
        user.userDisplayName?.let { Text(text = it, style = MaterialTheme.typography.h6) }
        user.userNickname?.let { Text(text = it, style = MaterialTheme.typography.body1) }
        user.userStatusLabel?.let { Text(text = it, style = MaterialTheme.typography.caption) }
        Spacer(Modifier.height(16.dp))
        user.userEmail?.let { ContactRow(R.drawable.ic_email, it, onOpenEmailLink, onCopyEmail) }
        user.userPhone?.let { ContactRow(R.drawable.ic_phone, it, onOpenPhoneLink, onCopyPhone) }
    }
}

/** One contact value: its icon, the value (opens it on click) and a copy button. */
@Composable
private fun ContactRow(icon: Int, value: String, onOpen: (String) -> Unit, onCopy: (String) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onOpen(value) }.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painter = painterResource(icon), contentDescription = null)
        Spacer(Modifier.width(12.dp))
        Text(text = value, modifier = Modifier.weight(1f), style = MaterialTheme.typography.body1)
        IconButton(onClick = { onCopy(value) }) {
            Icon(painter = painterResource(R.drawable.ic_copy), contentDescription = null)
        }
    }
}
