package app.screens2

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R
import app.session6.DeleteUserState
import app.session6.SessionViewModel
import app.session6.onConsumeError
import app.session6.onCopyEmail
import app.session6.onCopyPhone
import app.session6.onGoBack
import app.session6.onOpenEmailLink
import app.session6.onOpenPhoneLink
import app.ui10.ErrorScreens
import app.ui9.ProgressIndicator
import media.BffRetrofitQualifier
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.qualifier.named

/**
 * primaryUserDetail: the car's primary user (SessionViewModel loads it as it is built, LoadState), drawn with the
 * guest user detail's card (AuthEntryFieldCard: picture, names, status, email and phone rows), without the removal
 * that only a guest has. While the first load runs the progress shows; an error shows the error screen.
 */
@Composable
internal fun PrimaryUserDetailScreen() {
    val viewModel: SessionViewModel = koinViewModel()
    val state by viewModel.readState.collectAsState()
    val httpClient: BffRetrofitQualifier = koinInject(qualifier = named("bff-api-auth-no-ssl-pinning"))

    val error = state.error
    if (error != null) {
        ErrorScreens.showError(error = error, onErrorPrimaryButtonClick = { viewModel.onConsumeError() })
        return
    }
    Scaffold(
        topBar = {
            IconButton(onClick = { viewModel.onGoBack() }) {
                Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
            }
        },
    ) {
        LazyColumn {
            item {
                AuthEntryFieldCard(
                    state = DeleteUserState(null, state.userState, false, false),
                    httpClient = httpClient,
                    onOpenEmailLink = { viewModel.onOpenEmailLink(it) },
                    onOpenPhoneLink = { viewModel.onOpenPhoneLink(it) },
                    onCopyEmail = { viewModel.onCopyEmail(it) },
                    onCopyPhone = { viewModel.onCopyPhone(it) },
                )
            }
        }
    }
    if (state.isLoadingFirstPage) {
        ProgressIndicator(Modifier)
    }
}
