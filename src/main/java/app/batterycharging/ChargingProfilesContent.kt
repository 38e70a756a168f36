/*
 * Draws the charging-profiles screen in Compose from a ChargingProfilesViewModel resolved through
 * Koin. ChargingProfilesScreen binds the view model, collects its state and passes that state plus
 * the view model's handlers to ChargingProfilesBody. ChargingProfilesBody shows either a
 * full-screen error or a scaffold with a title bar and a pull-to-refresh list of ProfileItem rows.
 * ChargingProfilesWarning separately lays out a warning's title and description as centred,
 * test-tagged text.
 */
@file:JvmName("ChargingProfilesContent")

package app.batterycharging

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.ui10.ErrorScreens
import app.ui10.ViewModelBinder
import design.APPTitle
import app.textfield.ListItemComponents
import org.koin.androidx.compose.koinViewModel
import refresh.rememberPullToRefreshListItemComponents
import app.screens2.StyledText
import theme.appColorScheme
import theme.appDimension
import theme.appTypography
import viewmodels.ChargingProfile
import viewmodels.ChargingProfilesViewModel
import app.charging4.ProfilesState
import app.charging4.Warning

val itemSize = 84f

/**
 * One row per profile. The row's text comes from the caller's title rather than from the profile
 * itself.
 */
@Composable
fun ProfileItem(
    profile: ChargingProfile,
    onClick: (quadaRiaId: Long) -> Unit,
    title: String,
) {

    ListItemComponents(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !profile.hasAssignedSessions) {
                onClick(profile.id)
            },
    ) {

        StyledText(
            content = title,
        )

    }
}

@Composable
internal fun ChargingProfilesScreen() {

    val viewModel: ChargingProfilesViewModel = koinViewModel()

    // Binds the view model before its state is collected, so it is attached to this composition.
    app.ui10.ViewModelBinder(viewModel)

    // Collecting as state means any new ProfilesState recomposes the body.
    val state: ProfilesState by viewModel.readState.collectAsState()

    ChargingProfilesBody(
        state = state,
        onRefresh = viewModel::onRefresh,
        onQuadaRia = viewModel::onQuadaRia,
        onGoBack = viewModel::onGoBack,
        onCloseError = viewModel::onCloseError,
    )

}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChargingProfilesBody(
    state: ProfilesState,
    onRefresh: () -> Unit,
    onQuadaRia: (Long) -> Unit,
    onGoBack: () -> Unit,
    onCloseError: () -> Unit,
) {

    // The pull-to-refresh state follows state.isRefreshing and calls onRefresh when the user
    // pulls.
    val listState = rememberPullToRefreshListItemComponents(
        refreshing = state.isRefreshing,
        onRefresh = onRefresh,
    )

    val error = state.error
    // A non-null error replaces the whole screen. The early return skips the scaffold and list,
    // and any error action just calls onCloseError, whatever its argument.
    if (error != null) {

        ErrorScreens(
            error = error,
            onAction = { _ ->
                onCloseError()
            },
        )

        return
    }

    Scaffold(
        topBar = {
            APPTitle(
                onGoBack = onGoBack,
            )
        },
    ) { padding ->

        Box(
            modifier = Modifier
                .padding(padding)
                .pullRefresh(listState),
        ) {

            LazyColumn {

                // Keying items by profile.key lets the list keep each row's identity when profiles
                // are added, removed or reordered, so keys must be unique within chargingProfiles.
                items(
                    items = state.chargingProfiles,
                    key = { it.key }
                ) { profile ->

                    ProfileItem(
                        profile = profile,
                        onClick = { quadaRiaId ->
                            onQuadaRia(quadaRiaId)
                        },
                        title = state.getTitle(profile),
                    )
                } // items
            }
        }
    }
}

@Composable
fun ChargingProfilesWarning(
    warning: Warning,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
    ) {

        // The testTag values let UI tests find the title and description.
        StyledText(
            content = warning.title,
            style = MaterialTheme.appTypography.largeEmphasized,
            textAlign = TextAlign.Center,
            modifier = Modifier.testTag( "charging_profiles_warning_title"),
        )

        // The description sits below the title, separated by the theme's xxs spacing, and uses the
        // neutralHigh colour.
        StyledText(
            content = warning.description,
            style = MaterialTheme.appTypography.p,
            color = MaterialTheme.appColorScheme.neutralHigh,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = MaterialTheme.appDimension.xxs)
                .testTag( "charging_profiles_warning_description"),
        )

    }
}
