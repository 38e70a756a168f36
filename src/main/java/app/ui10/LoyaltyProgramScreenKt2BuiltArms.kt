@file:JvmName("LoyaltyProgramScreenKt2")
// The parts of LoyaltyProgramScreenKt2.kt (left out of the build) that the start needs: the spinner
// button with touch feedback (LoyaltyActionButton, LoyaltyTouchButton: the drive sheet of NavScreens, TouchComposables)
// and the loyalty programme screen (LoyaltyProgramScreen: NavScreen's loyaltyProgram route), its list built by
// app.screens2's ListContent and its actions app.account's (BadgeScreenProgrammeActions.kt).
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.flow9.ButtonSize
import app.flow9.SkodaButtonContent
import app.flow9.SkodaButtonContent as SkodaButton
import app.theme2.TypographyDefaults
import app.ui.theme2.SpinnerButtonColors
import app.ui.theme2.ValueFactoryHolder
import app.ui.theme2.RpaSpacings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.R
import app.account.ActiveRewardState
import app.account.BadgeScreenViewModel
import app.account.ChallengeState
import app.account.RewardsState
import app.account.onCollectDailyReward
import app.account.onDeleteAccount
import app.account.onDeleteAccountCancel
import app.account.onDeleteAccountConfirm
import app.account.onEnterCode
import app.account.onErrorDismiss
import app.account.onHideBottomSheet
import app.account.onOpenActiveRewardDetail
import app.account.onOpenBadgesIntro
import app.account.onOpenChallenge
import app.account.onOpenHistory
import app.account.onOpenInviteFriends
import app.account.onOpenTermsAndConditionsLink
import app.account.onOpenTermsOfUse
import app.account.onRefresh
import app.account.onSelectPartner
import app.account.onShowAllBadges
import app.components.ConfirmationDialog
import app.screens2.BottomSheetUtils.BottomSheetContainer
import app.screens2.GuestUserScreens
import app.screens2.ListContent
import app.screens2.LoadingOverlay
import app.theme2.LocalSemanticColors
import app.ui9.TextComposables
import org.koin.androidx.compose.koinViewModel

@Composable
public fun LoyaltyActionButton(
  modifier: Modifier,
  icon: Painter? = null,
  text: String,
  enabled: Boolean = true,
  colors: SpinnerButtonColors,
  buttonSize: ButtonSize = rememberLoyaltyColors(),
  onClick: () -> Unit
): Unit {
  // Clicks fire on touch up only; touch down and cancel are ignored and the spinner is never
  // shown.
  LoyaltyTouchButton(
     modifier =  modifier,
      icon = icon,
      text =text,
      enabled = enabled,
      isLoading = false,
      colors = colors,
      buttonSize = buttonSize,
      onTouchDown = {},
      onTouchUp = onClick,
      onTouchCanceled = {}
  )
}

@Composable
public fun LoyaltyTouchButton(
  modifier: Modifier,
  icon: Painter? = null,
  text: String,
  enabled: Boolean,
  isLoading: Boolean = false,
  colors: SpinnerButtonColors,
  buttonSize: ButtonSize = rememberLoyaltyColors(),
  onTouchDown: () -> Unit,
  onTouchUp: () -> Unit,
  onTouchCanceled: () -> Unit
): Unit {
  LoyaltyTouchContent(modifier, enabled, colors, onTouchDown, onTouchUp, onTouchCanceled) {
    SkodaButtonContent(isLoading =  isLoading, buttonStyle = colors, isEnabled = enabled, icon = icon,
        size = buttonSize, text = text)
  }
}

@Composable
public fun LoyaltyTouchContent(
  modifier: Modifier,
  enabled: Boolean,
  colors: SpinnerButtonColors,
  onTouchDown: () -> Unit,
  onTouchUp: () -> Unit,
  onTouchCanceled: () -> Unit,
  content: @Composable () -> Unit
): Unit {
  // Touch handling wraps the styled container, so the whole button surface, not just its label,
  // reacts to presses.
  TouchFeedbackBox(modifier, enabled, onTouchDown, onTouchUp, onTouchCanceled) {
   SkodaButton(colors, content)
  }
}

@Composable
public fun rememberLoyaltyColors(): ButtonSize {
  val textStyle = TypographyDefaults.style.current.bodyMedium
  val iconSize = (ValueFactoryHolder.factoryValue.current as RpaSpacings).l
  return ButtonSize(textStyle, iconSize)
}

@Composable
public fun LoyaltyProgramScreen(): Unit {
  // With accessibility enabled the view model is never created or bound, and only the placeholder
  // is shown.
  if (TextComposables.isAccessibilityEnabled()) {
    LoyaltyProgramPlaceholder()
    return
  }

  val viewModel = koinViewModel<BadgeScreenViewModel>()
  // Binding happens on every composition of this screen, before state is read, so the view model
  // is attached before its first state value is used.
  ViewModelBinder.bind(viewModel, true)
  val value = viewModel.readState.collectAsState().value
  // Every view model handler is passed by reference; the content composable holds no state of its
  // own.
  LoyaltyProgramContent(
      state = value,
      onRefresh = viewModel::onRefresh,
      onOpenUserProfile = viewModel::onOpenUserProfile,
      onOpenHistory = viewModel::onOpenHistory,
      onOpenTermsOfUse = viewModel::onOpenTermsOfUse,
      onDeleteAccount = viewModel::onDeleteAccount,
      onDeleteAccountConfirm = viewModel::onDeleteAccountConfirm,
      onDeleteAccountCancel = viewModel::onDeleteAccountCancel,
      onOpenActiveRewardDetail = viewModel::onOpenActiveRewardDetail,
      onOpenInviteFriends = viewModel::onOpenInviteFriends,
      onEnterCode = viewModel::onEnterCode,
      onOpenChallenge = viewModel::onOpenChallenge,
      onCollectDailyReward = viewModel::onCollectDailyReward,
      onHideBottomSheet = viewModel::onHideBottomSheet,
      onSelectPartner = viewModel::onSelectPartner,
      onOpenTermsAndConditionsLink = viewModel::onOpenTermsAndConditionsLink,
      onErrorDismiss = viewModel::onErrorDismiss,
      onOpenBadgesIntro = viewModel::onOpenBadgesIntro,
      onShowAllBadges = viewModel::onShowAllBadges
  )
}

@Composable
public fun LoyaltyProgramContent(
  state: RewardsState,
  onRefresh: () -> Unit = {},
  onOpenUserProfile: () -> Unit = {},
  onOpenHistory: () -> Unit = {},
  onOpenTermsOfUse: () -> Unit = {},
  onDeleteAccount: () -> Unit = {},
  onDeleteAccountConfirm: () -> Unit = {},
  onDeleteAccountCancel: () -> Unit = {},
  onOpenActiveRewardDetail: (String) -> Unit = {},
  onOpenInviteFriends: () -> Unit = {},
  onEnterCode: (ActiveRewardState) -> Unit = {},
  onOpenChallenge: (ChallengeState) -> Unit = {},
  onCollectDailyReward: () -> Unit = {},
  onHideBottomSheet: () -> Unit = {},
  onSelectPartner: () -> Unit = {},
  onOpenTermsAndConditionsLink: (String) -> Unit = {},
  onErrorDismiss: () -> Unit = {},
  onOpenBadgesIntro: () -> Unit = {},
  onShowAllBadges: () -> Unit = {}
): Unit {
  val error = state.error
  if (error != null) {
    // An error replaces the whole screen: pull-to-refresh, sheets and dialogs are not composed
    // until the error is dismissed.
    ErrorScreens.showError(error, { onErrorDismiss.invoke() })
    return
  }

  val pullToRefreshState = rememberPullToRefreshState(state.isRefreshing, onRefresh, 100)
  // Pull gestures are disabled during the initial load so a refresh cannot start on top of it;
  // isRefreshing alone still drives the indicator.
  val modifier =
      Modifier.pullToRefresh(pullToRefreshState, !state.isLoading).fillMaxSize().background(
          LocalSemanticColors.current.onSurface, RectangleShape)
  Box(modifier) {
    val lazyListState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(
            LocalSemanticColors.current.onSurface, RectangleShape),
        state = lazyListState) {
      ListContent(state, onOpenUserProfile, onOpenInviteFriends, onOpenActiveRewardDetail, onOpenHistory,
          onOpenTermsOfUse, onDeleteAccount, onOpenChallenge, onCollectDailyReward, onEnterCode,
          onSelectPartner, onOpenBadgesIntro, onShowAllBadges)
    }
    // The indicator is placed after the list so it draws on top, shifted 34dp up so it starts
    // hidden above the top edge.
    PullToRefresh(state.isRefreshing, pullToRefreshState,
                  Modifier.align(Alignment.TopCenter).offset(y = (-34).dp), 0L, 0L, false)
  }

  // The info and terms sheets are checked independently; if both flags are set, both containers
  // are composed and share one hide callback.
  if (state.isInfoBottomSheetVisible) {
    BottomSheetContainer(onHideBottomSheet, false, false) {
      InfoSheetContent(onHideBottomSheet)
    }
  }

  if (state.isTermsBottomSheetVisible) {
    BottomSheetContainer(onHideBottomSheet, false, false) {
      TermsSheetContent(state, onOpenTermsAndConditionsLink)
    }
  }

  // The invite-a-friend sheet (the programme's "Invite friends" row): the member's code to copy or share.
  if (state.showInviteFriendsSheet) {
    BottomSheetContainer(onHideBottomSheet, false, false) {
      CursorScreen()
    }
  }

  if (state.isDeleteAccountConfirmDialogVisible) {
    // The delete dialog routes its dismiss request and its cancel button to the same callback, so
    // closing it any way counts as a cancel.
    ActiveRewardCard(state, onDeleteAccountConfirm, onDeleteAccountCancel)
  }

  // Overlay shown while consent or account deletion is loading
  if (state.isConsentLoading || state.accountDeleteLoading) {
    // Drawn last so it sits above the list, sheets and dialog while consent or account deletion is
    // in progress.
    LoadingOverlay()
  }
}

/** The screen as the previews and the inspection show it: the programme over an empty state, without a view model. */
@Composable
public fun LoyaltyProgramPlaceholder(): Unit {
  LoyaltyProgramContent(state = RewardsState())
}

/**
 * The delete-account question (the original's alert dialog: the programme's title in its title, the generic delete
 * label on the destructive button, cancel and a dismissal both cancel), drawn by [ConfirmationDialog].
 */
@Composable
public fun ActiveRewardCard(
  state: RewardsState,
  onConfirm: () -> Unit,
  onCancel: () -> Unit
): Unit {
  ConfirmationDialog(
      GuestUserScreens.stringResourceWithArgs(R.string.loyalty_delete_dialog_title, arrayOf<Any?>(state.loyaltyProgramTitle)),
      GuestUserScreens.stringResource(R.string.loyalty_delete_dialog_message),
      GuestUserScreens.stringResource(R.string.pp_terms_btn_delete),
      GuestUserScreens.stringResource(R.string.common_button_cancel),
      onConfirm,
      onCancel,
      onCancel,
  )
}
