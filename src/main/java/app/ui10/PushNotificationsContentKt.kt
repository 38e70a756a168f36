/*
 * Renders the push-notification settings screen from a view model's state and routes user actions
 * back to it, alongside a few helpers for flows of capability outcomes. PushNotificationsScreen
 * gets the view model from Koin, collects its state and hands that state, with method references
 * for every callback, to PushNotificationsContent. The content shows either an error dialog, or a
 * top bar over a loading skeleton or the settings list, and adds the permission dialog when the
 * state asks for it. The remaining functions work on flows: mapEach transforms each element,
 * replaceVehicleOffline turns an offline success into a failure, and withRetry exposes the retry
 * extension as a plain call.
 */
@file:JvmName("PushNotificationsContentKt")
@file:JvmMultifileClass
package app.ui10

import app.theme2.LocalSemanticColors
import app.theme2.LocalColors
import app.theme2.LocalDimensions
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import capabilitystatus.CapabilityStatusGroup
import common.LifecycleEffect
import common.LoadingSkeleton
import app.ui9.loadingPlaceholder
import common.widthFraction
import components.ConfirmationDialog
import kotlinx.coroutines.flow.Flow
import app.flow3.ErrorResult
import kotlinx.coroutines.flow.flow
import org.koin.androidx.compose.koinViewModel
import app.result.Outcome
import pushnotifications.PushNotificationSetting
import pushnotifications.PushNotificationsState
import pushnotifications.PushNotificationsViewModel
import pushnotifications.SettingId
import theme.LocalSpacing
import app.di33.BackNavigation
import topbar.TopBar
import app.vehicle.delivery.Capability
import vehicle.CapabilityStatusReason
import vehicle.VehicleOfflineError

@Composable
fun PushNotificationSettingsList(
  isRefreshing: Boolean,
  settings: List<PushNotificationSetting>,
  onSwitch: (SettingId) -> Unit,
) {
  val spacing = LocalSpacing.current
  // The spacer above the list gets the same loadingPlaceholder modifier as the list, so both react
  // to isRefreshing together.
  Spacer(
    Modifier.height(spacing.medium)
      .fillMaxWidth()
      .loadingPlaceholder(isRefreshing)
  )
  LazyColumn(
    modifier = Modifier.fillMaxWidth()
      .heightIn(max = spacing.huge)
      .loadingPlaceholder(isRefreshing)
  ) {
    // Each setting becomes one row, in list order, and every row reports toggles through the same
    // onSwitch. An empty list leaves only the spacer and an empty column.
    items(settings) { setting ->
      PushNotificationSettingItem(setting, onSwitch)
    }
  }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PushNotificationsLoading(
  isRefreshing: Boolean,
  onRefresh: () -> Unit,
) {
  // The state is driven by isRefreshing from the view model, and a completed pull calls onRefresh,
  // which is expected to set that flag.
  val pullRefreshState = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = onRefresh)
  // Pulling is disabled while a refresh is already running.
  Box(
    modifier = Modifier.pullRefresh(pullRefreshState, enabled = !isRefreshing)
      .fillMaxSize()
  ) {
    LoadingSkeleton(
      Modifier.fillMaxSize().padding(horizontal = LocalSpacing.current.large)
    )
    // The indicator is declared after the skeleton, so the Box draws it on top at the top centre.
    PullRefreshIndicator(
      refreshing = isRefreshing,
      state = pullRefreshState,
      modifier = Modifier.align(Alignment.TopCenter),
    )
  }
}

@Composable
fun MissingPermissionDialog(
  onDismiss: () -> Unit,
  onOpenSystemSettings: () -> Unit,
) {
  // A dismiss request from outside the dialog and the dismiss button both go to onDismiss. Only
  // the confirm button calls onOpenSystemSettings.
  ConfirmationDialog(
    title = stringResource(2131888528),
    text = stringResource(2131888526),
    onDismissRequest = onDismiss,
    confirmButtonText = stringResource(2131888527),
    onConfirm = onOpenSystemSettings,
    dismissButtonText = stringResource(2131886780),
    onDismissButton = onDismiss,
  )
}

@Composable
fun PushNotificationsScreen() {
  val viewModel: PushNotificationsViewModel = koinViewModel()
  ActiveLifecycleEffect(viewModel)
  // Reading state.value during composition makes the screen recompose whenever the view model
  // emits a new state.
  val state = viewModel.state.collectAsState()
  PushNotificationsContent(
    state = state.value,
    onGoBack = viewModel::onGoBack,
    onPushNotificationSwitch = viewModel::onPushNotificationSwitch,
    onMissingPermissionDismiss = viewModel::onMissingPermissionDismiss,
    onOpenSystemSettings = viewModel::onOpenSystemSettings,
    onRefresh = viewModel::onRefresh,
    onErrorDismissed = viewModel::onErrorDismissed,
  )
  // The lambda reads state.value when resume fires, not when it is created. The view model
  // therefore receives the latest collected state, not the one from the first composition.
  LifecycleEffect(onResume = { viewModel.onResume(state.value) })
}

@Composable
fun PushNotificationsContent(
  state: PushNotificationsState,
  onGoBack: () -> Unit,
  onPushNotificationSwitch: (SettingId) -> Unit,
  onMissingPermissionDismiss: () -> Unit,
  onOpenSystemSettings: () -> Unit,
  onRefresh: () -> Unit,
  onErrorDismissed: () -> Unit,
) {
  // The load error is checked before the update error, so only one error dialog appears at a time.
  // Either error replaces the whole screen, including the permission dialog, and both are cleared
  // through onErrorDismissed.
  val error = state.error
  if (error != null) {
    ErrorDialog(error, { onErrorDismissed() })
    return
  }
  val updateError = state.updateError
  if (updateError != null) {
    ErrorDialog(updateError, { onErrorDismissed() })
    return
  }
  Column(
    modifier = Modifier.fillMaxSize()
      .background(LocalColors.current.background, RectangleShape)
  ) {
    TopBar(
      modifier = Modifier.widthFraction(1f),
      title = stringResource(2131888567),
      navigationIcon = BackNavigation(onClick = onGoBack),
    )
    Column(modifier = Modifier.fillMaxSize()) {
      // isLoading chooses between the skeleton and the list. isRefreshing is passed to both, where
      // it drives the pull indicator or the placeholders.
      if (state.isLoading) {
        PushNotificationsLoading(state.isRefreshing, onRefresh)
      } else {
        PushNotificationSettingsList(state.isRefreshing, state.settings, onPushNotificationSwitch)
      }
    }
  }
  // The dialog is emitted after the Column, so it appears above the screen content.
  if (state.isMissingPermissionDialogVisible) {
    MissingPermissionDialog(onMissingPermissionDismiss, onOpenSystemSettings)
  }
}

/**
 * When status is null, null is passed as the reasons. The allowed set is the union of the reasons
 * of five status groups.
 */
fun Capability.hasReason(reason: CapabilityStatusReason): Boolean =
  matchesReason(
    status?.reasons,
    reason,
    CapabilityStatusGroup.NotDisplayed.reasons +
      CapabilityStatusGroup.Inactive.reasons +
      CapabilityStatusGroup.Privacy.reasons +
      CapabilityStatusGroup.DisabledByVehicle.reasons +
      CapabilityStatusGroup.Licenses.reasons,
  )

/**
 * The returned flow is cold: each collector collects the upstream again. transform runs once per
 * value, in order, and any exception it throws reaches the collector.
 */
fun <T, R> Flow<T>.mapEach(transform: suspend (T) -> R): Flow<R> = flow {
  this@mapEach.collect { value -> emit(transform(value)) }
}

/**
 * Replaces a successful result with a vehicle-offline failure when the capability
 * reports the vehicle as offline; the failure is emitted before it is returned.
 */
suspend fun replaceVehicleOffline(
  outcome: Outcome<Capability>,
  emit: suspend (Outcome<Capability>) -> Unit,
): Outcome<Capability> {
  // A Failure input, or a Success without VehicleOffline, is returned without calling emit, so
  // emit only ever receives the replacement failure.
  if (outcome is Outcome.Success) {
    val status = outcome.data.status
    if (containsReason(status?.reasons, CapabilityStatusReason.VehicleOffline)) {
      val failure = Outcome.Failure(VehicleOfflineError)
      emit(failure)
      return failure
    }
  }
  return outcome
}

/**
 * The static form of [Flow.withRetry] (RetryFlows.kt) under this file class, as the climate and charging use cases'
 * Java pipelines call it: each failed result of [flow] goes to [onRetry] and is passed on.
 */
@Suppress("UNCHECKED_CAST")
fun withRetry(flow: Flow<*>, onRetry: suspend (ErrorResult) -> Unit): Flow<Any?> = (flow as Flow<Any?>).withRetry(onRetry)
