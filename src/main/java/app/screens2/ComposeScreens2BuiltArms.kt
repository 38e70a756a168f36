@file:JvmName("ComposeScreens2")

/*
 * ComposeScreens2.kt (left out of the build) also holds the plug-and-charge certificate's
 * confirm-uninstallation screen, whose view model (ChargingSessionRepository of app.privorio.session), renderer and
 * tracker are declared nowhere and which only DeferredInvoker of app.flowbinding (outside the program's reach) draws;
 * this file keeps the profile settings screen's composables unchanged, under the same JVM class.
 */

package app.screens2

import account.profile.ContactChannelState
import account.profile.SettingsViewModel
import account.profile.UserProfileState
import account.profile.onPreferredContactMethod
import account.profile.onSignOut
import account.profile.onDeleteUserConfirmation
import account.profile.onDeleteUser
import account.profile.onResetUserConfirmation
import account.profile.onRefresh
import account.profile.onEditUserProfile
import account.profile.onErrorPrimaryConfirm
import account.profile.onCloseError
import account.profile.onShowBottomSheet
import account.profile.onHideBottomSheet
import account.profile.onEmailSelected
import account.profile.onPhoneSelected
import account.profile.onBottomSheetDismiss
import account.profile.onCancelUserPhoneDialog
import account.profile.onConfirmUserPhoneDialog
import app.state5.BaseState
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import app.R
import app.avatar.ProfilePictureSize
import app.state5.BaseViewModel
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.textfield.PlainTextItem
import app.textfield.ResourceIcon
import app.textfield.TextItem
import app.textfield.ListItemData
import app.ui.error.ErrorScreen
import app.ui10.BindLifecycle
import app.ui9.ProfilePicture
import app.ui9.loadingPlaceholder
import app.ui9.withTestTag
import contact.ContactChannel
import kotlinx.coroutines.launch
import media.BffRetrofitQualifier
import org.koin.compose.koinInject
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun ShowTwoLabeledFields(
    onBack: () -> Unit,
    onPreferredContactMethod: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TonalTextButton(
            text = stringResource(R.string.contact_email_button),
            onClick = onBack,
            modifier = Modifier.withTestTag(R.string.contact_email_button)
        )
        // The small gap keeps the two buttons grouped, and the larger spacer after them pads the
        // bottom of the screen.
        Spacer(Modifier.height(LocalDimensions.current.extraSmall))
        ElevatedTextButton(
            text = stringResource(R.string.contact_phone_button),
            onClick = onPreferredContactMethod,
            modifier = Modifier.withTestTag(R.string.contact_phone_button)
        )
        Spacer(Modifier.height(LocalDimensions.current.large))
    }
}

@Composable
internal fun ContactMethodsSection(state: ContactChannelState?, onEmail: () -> Unit, onPhone: () -> Unit) {
    // A null channel state yields an empty list, so the sheet then renders an empty section.
    val contactSettingFields = state?.run {
        listOf(
            ListItemData(
                label = stringResource(R.string.contact_email_label),
                value = null,
                imageVector = null,
                pictogram = if (contactChannel == ContactChannel.Email) {
                    // The channel already selected shows a trailing icon and gets no click action.
                    // Only the other channel can be chosen.
                    TextItem(this.email, R.drawable.ic_more_vert)
                } else {
                    PlainTextItem(this.email)
                },
                clickAction = if (contactChannel == ContactChannel.Email) {
                    // A null click action leaves the current channel row inert, so selecting it
                    // again sends no event.
                    null
                } else {
                    onEmail
                },
            ),
            ListItemData(
                label = stringResource(R.string.contact_phone_label),
                value = null,
                imageVector = null,
                pictogram = if (contactChannel == ContactChannel.Phone) {
                    TextItem(this.phone, R.drawable.ic_more_vert)
                } else {
                    PlainTextItem(this.phone)
                },
                clickAction = if (contactChannel == ContactChannel.Phone) {
                    null
                } else {
                    onPhone
                },
            ),
        )
    } ?: emptyList()
    ItemListSection(
        items = contactSettingFields,
        modifier = Modifier.padding(top = LocalDimensions.current.small, bottom = LocalDimensions.current.large)
    )
}

@Composable
internal fun UserInfoSection(state: UserProfileState, onContactPreference: () -> Unit) {
    val listItems = listOf(
        Pair(R.string.email_label, state.email),
        Pair(R.string.nickname_label, state.nickname),
        Pair(R.string.phone_label, state.phone),
        Pair(R.string.birthday, state.birthday),
        Pair(R.string.country_label, state.country),
    )

    // The placeholder covers the whole column while loading, including the preferred contact and
    // language rows.
    Column(modifier = Modifier.loadingPlaceholder(state.isLoading)) {

        listItems.map {
            ListItemData(
                label = stringResource(it.first),
                value = it.second ?: "--"
            )
        }.forEachIndexed { index, props ->
            if (index != 0) {
                VerticalSpacer()
            }
            ListItemRow(
                props,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // This separates the last field row from the preferred contact row that follows.
        VerticalSpacer()
        ListItemRow(
            ListItemData(
                label = stringResource(R.string.preferred_contact_method_label),
                value = state.preferredContact,
                pictogram = ResourceIcon(R.drawable.ic_edit),
                clickAction = onContactPreference
            ),
            modifier = Modifier.fillMaxWidth()
        )
        VerticalSpacer()
        ListItemRow(
            ListItemData(
                label = stringResource(R.string.contact_language_label),
                value = state.contactLanguage
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
internal fun ProfileHeader(state: UserProfileState, brand: BffRetrofitQualifier, onEditUserProfile: () -> Unit) {
    // The user's name under the picture; without one, the placeholder string resource.
    val profilePicture = state.username
        ?: stringResource(R.string.profile_no_profile_picture_placeholder)
    Column(
        modifier = Modifier.fillMaxWidth().loadingPlaceholder(state.isLoading),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The avatar is drawn from the picture URL.
        ProfilePicture(state.profilePictureUrl, brand, ProfilePictureSize.Large)
        Spacer(Modifier.height(LocalDimensions.current.extraSmall))
        StyledText(
            text = profilePicture,
            style = LocalTypography.current.bodyLarge,
        )
        Spacer(Modifier.height(LocalDimensions.current.small))
        OutlinedIconTextButton(
            text = stringResource(R.string.profile_edit_button),
            onClick = onEditUserProfile,
            modifier = Modifier.withTestTag(R.string.profile_edit_button)
        )
    }
}

@Composable
fun ProfileScreen() {
    val viewModel = koinViewModel<SettingsViewModel>()
    // The view model is bound to this screen's lifecycle before its state is collected.
    BindLifecycle(viewModel)
    val state = viewModel.readState.collectAsState()
    // The qualifier name must match a definition registered in Koin, or the injection fails at
    // runtime.
    val brand: BffRetrofitQualifier = koinInject(qualifier = named("bff-api-auth-no-ssl-pinning"))
    ProfileContent(
        state = state.value,
        brand = brand,
        onBack = viewModel::onBack,
        onPreferredContactMethod = viewModel::onPreferredContactMethod,
        onSignOut = viewModel::onSignOut,
        onDeleteUserConfirmation = viewModel::onDeleteUserConfirmation,
        onDeleteUser = viewModel::onDeleteUser,
        onResetUserConfirmation = viewModel::onResetUserConfirmation,
        onRefresh = viewModel::onRefresh,
        onEditUserProfile = viewModel::onEditUserProfile,
        onErrorPrimaryConfirm = viewModel::onErrorPrimaryConfirm,
        onCloseError = viewModel::onCloseError,
        onShowBottomSheet = viewModel::onShowBottomSheet,
        onHideBottomSheet = viewModel::onHideBottomSheet,
        onEmailSelected = viewModel::onEmailSelected,
        onPhoneSelected = viewModel::onPhoneSelected,
        onBottomSheetDismiss = viewModel::onBottomSheetDismiss,
        onCancelUserPhoneDialog = viewModel::onCancelUserPhoneDialog,
        onConfirmUserPhoneDialog = viewModel::onConfirmUserPhoneDialog,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ProfileContent(
    state: UserProfileState,
    brand: BffRetrofitQualifier,
    onBack: () -> Unit,
    onPreferredContactMethod: () -> Unit,
    onSignOut: () -> Unit,
    onDeleteUserConfirmation: () -> Unit,
    onDeleteUser: () -> Unit,
    onResetUserConfirmation: () -> Unit,
    onRefresh: () -> Unit,
    onEditUserProfile: () -> Unit,
    onErrorPrimaryConfirm: (BaseState) -> Unit,
    onCloseError: () -> Unit,
    onShowBottomSheet: () -> Unit,
    onHideBottomSheet: () -> Unit,
    onEmailSelected: () -> Unit,
    onPhoneSelected: () -> Unit,
    onBottomSheetDismiss: () -> Unit,
    onCancelUserPhoneDialog: () -> Unit,
    onConfirmUserPhoneDialog: () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    // The refreshing flag comes from state, so the indicator stops only when the view model clears
    // isRefreshing.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)

    // An error replaces the whole screen.
    state.error?.let { error ->
        ErrorScreen(error, onErrorPrimaryConfirm) { onCloseError() }
        // The sheet state, scope and pull-refresh state are remembered above this early return, so
        // they survive while the error screen replaces the content. Everything below is skipped
        // for as long as an error is set.
        return
    }

    // Opens the sheet when the state asks for it.
    LaunchedEffect(state.showBottomSheet) {
        // The effect is keyed on the flag, so it reruns only when the value changes. Calling
        // onShowBottomSheet lets the view model reset the flag; without that reset, a second
        // request with the same value would never trigger this effect again.
        if (state.showBottomSheet == true) {
            // The show animation runs in the composition scope rather than in the effect's own
            // scope. Resetting the flag restarts this effect, and that restart would otherwise
            // cancel an animation that is still running.
            coroutineScope.launch { sheetState.show() }
            onShowBottomSheet()
        }
    }

    // Closes the sheet when the state asks for it.
    LaunchedEffect(state.hideBottomSheet) {
        if (state.hideBottomSheet == true) {
            // This mirrors the show path. The hide runs in the outer scope so that resetting the
            // flag through onHideBottomSheet does not cancel it.
            coroutineScope.launch { sheetState.hide() }
            onHideBottomSheet()
        }
    }

    // Back is intercepted only while the sheet is visible, and dismissing it goes through the view
    // model. When the sheet is hidden, back falls through to the normal system handling.
    BackHandler(sheetState.isVisible, onBottomSheetDismiss)

    ModalSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            ContactMethodsSection(
                state = state.contactChannel,
                onEmail = onEmailSelected,
                onPhone = onPhoneSelected,
            )
        },
        content = {
            Column {
                TopAppBar(
                    titleText = stringResource(R.string.profile_settings_title),
                    onBack = onBack,
                )
                Box(Modifier.pullRefresh(pullRefreshState)) {
                    Column {
                        ProfileHeader(
                            state = state,
                            brand = brand,
                            onEditUserProfile = onEditUserProfile
                        )
                        UserInfoSection(
                            state = state,
                            onContactPreference = onPreferredContactMethod
                        )
                        // The first button triggers sign-out and the second asks for delete
                        // confirmation. Both are passed through this composable's parameter names
                        // as they stand.
                        ShowTwoLabeledFields(
                            onBack = onSignOut,
                            onPreferredContactMethod = onDeleteUserConfirmation
                        )
                    }
                    // The indicator is placed after the column inside the Box, so it draws on top
                    // of the content and stays pinned to the top centre.
                    PullRefreshIndicator(
                        state.isRefreshing,
                        pullRefreshState,
                        Modifier.align(Alignment.TopCenter)
                    )
                }
            }
        },
    )

    // This dialog and the delete dialog depend on separate flags, so both can be shown at once if
    // both are true.
    if (state.showUserPhoneDialog) {
        DefaultAlertDialog(
            title = stringResource(R.string.contact_preferred_method_alert_title),
            text = stringResource(R.string.contact_preferred_method_alert_text),
            onDismissRequest = onCancelUserPhoneDialog,
            confirmButtonText = stringResource(R.string.dialog_confirm),
            onConfirm = onConfirmUserPhoneDialog,
            dismissButtonText = stringResource(R.string.dialog_cancel),
            onDismiss = onCancelUserPhoneDialog,
        )
    }

    if (state.showDeleteUserConfirmation) {
        DefaultAlertDialog(
            title = stringResource(R.string.delete_user_dialog_title),
            text = stringResource(R.string.delete_user_dialog_text),
            onDismissRequest = onResetUserConfirmation,
            confirmButtonText = stringResource(R.string.dialog_confirm),
            onConfirm = onDeleteUser,
            dismissButtonText = stringResource(R.string.dialog_cancel),
            onDismiss = onResetUserConfirmation,
        )
    }
}

// Adds a graphics layer only when the content is not fully opaque.
fun Modifier.applyAlpha(alpha: Float): Modifier =
    if (alpha != 1.0f) graphicsLayer(alpha = alpha, clip = true) else this
