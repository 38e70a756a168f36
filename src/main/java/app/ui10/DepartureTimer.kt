/*
 * Builds the departure timer settings screen in Compose, where state flows down and user events
 * flow back up through callbacks. DepartureTimerScreen gets a SettingsViewModel from the current
 * ViewModelStoreOwner and the Koin scope, collects its ChargingScreenState and hands it to
 * DepartureTimerScaffold. The scaffold places the top bar, bottom bar and body, and also shows the
 * unsaved-changes dialog and any error. The other composables draw parts of the same state: the
 * charge limit row, the preferred charging times list, the timer card and the climate and charging
 * toggles. Colours, dimensions and typography come from composition locals cast to their theme
 * types.
 */
package app.ui10

import app.screens2.StyledText
import app.screens2.GuestUserScreens
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.compose.LambdaDispatcher
import app.departure.ui.BlockLambda
import app.charging.ui2.ChargingScreenState
import app.charging.ui2.SettingsViewModel
import app.charging.ui2.onAirConditioningChange
import app.charging.ui2.onChargingChange
import app.charging.ui2.onOpenChargeLimit
import app.charging.ui2.onOpenPreferredTime
import app.charging.ui2.onOpenTimer
import app.charging.ui2.onPreferredChargingTimeChange
import app.charging.ui2.onSave
import app.dispatch.ActionCallbackAdapter
import app.screens2.WelviViaList
import app.screens2.ComposeHelpers

import app.screens2.VerticalSpacer
import app.textfield.CheckableItem2
import app.textfield.ListItemData
import app.textfield.TextItem
import app.theme2.Dimensions
import app.theme2.SemanticColorDefaults
import app.theme2.SemanticColors
import app.theme2.SurfaceStyle
import app.theme2.Typography
import app.theme2.TypographyDefaults
import app.timer2.PreferredChargingTime
import app.ui.compose4.ActionCallback
import app.ui.content.ToggleCallbackAction
import app.ui9.createViewModel
import app.ui9.resolveViewModel
import app.ui9.viewModelCreationExtras
import app.privorio.detail.ScaffoldBox
import org.koin.compose.currentKoinScope
import tordelin.connection.ActionTask
import app.R

var instance: Any? = null

/**
 * Draws up to two independent sections on a surface-variant background: the charge limit row when
 * state.chargeLimit is non-null, and the preferred charging times list when preferredChargingTimes
 * is non-null. Either, both or neither may appear.
 */
@Composable
public fun DepartureTimerContent(
  onChargeLimitClick: () -> Unit, 
  state: ChargingScreenState, 
  onOpenPreferredTime: (PreferredChargingTime) -> Unit, 
  onPreferredChargingTimeChange: (Long, Boolean) -> Unit, 
) {
  Column(
    horizontalAlignment = Alignment.Start,
    modifier = Modifier.background((SemanticColorDefaults.LocalSemanticColors.current as SemanticColors).getSurfaceVariant(), RectangleShape),
  ) {
    // A local val can be smart-cast to non-null inside the if. A property read through state may
    // not be smart-cast when it comes from another module or has a custom getter.
    val chargeLimit = state.chargeLimit
    if (chargeLimit != null) {
      // Tapping this row calls onChargeLimitClick. The fixed test tag lets UI tests find the row.
      WelviViaList.ListItemDetails(
        GuestUserScreens.stringResource(2131889026),
        null,
        GuestUserScreens.stringResource(2131889025),
        null,
        TextItem(chargeLimit, 2131231464),
        // enabled (ListItemDetails' default: the false of its default-argument call left the row greyed and deaf to a tap)
        true,
        null,
        onChargeLimitClick,
        (SurfaceStyle.style.current as Dimensions).medium,
        null,
        null,
        "departure_timer_charge_limit",
      )
    }
    val chargingTimes = state.preferredChargingTimes
    if (chargingTimes != null) {
      // Separator only when the charge limit row is shown above
      if (state.chargeLimit != null) {
        VerticalSpacer(Modifier.padding(horizontal = (SurfaceStyle.style.current as Dimensions).medium))
      }
      StyledText(
        GuestUserScreens.stringResource(2131889031),
        Modifier.padding(start = (SurfaceStyle.style.current as Dimensions).medium, top = (SurfaceStyle.style.current as Dimensions).medium, end = (SurfaceStyle.style.current as Dimensions).medium).testTag("departure_timer_charging_times_title"),
        style = (TypographyDefaults.style.current as Typography).getHeadlineMedium(),
      )
      // One row per time, tagged by its position, so the third entry gets
      // "departure_timer_charging_times_2". The id comes from time.title, so two times with the
      // same title share an id.
      chargingTimes.forEachIndexed { index, time ->
        WelviViaList.ListItem(
          ListItemData(
            id = time.title,
            checkableItem = CheckableItem2(
              action = remember(onPreferredChargingTimeChange, time) { LambdaDispatcher(23, onPreferredChargingTimeChange, time) },
              checked = time.enabled,
            ),
            // (ListItemData's default, true: the false of its default-argument call left the row greyed and deaf to a tap)
            enable = true,
            testTag = "departure_timer_charging_times_%s".format(index),
            onClick = remember(onOpenPreferredTime, time) { ActionTask(26, onOpenPreferredTime, time) },
          ),
          padding = (SurfaceStyle.style.current as Dimensions).medium,
        )
      }
    }
  }
}

/**
 * Draws nothing while state.timerCard is null. Otherwise it shows the card's time and frequency in
 * a status field, and tapping it calls onOpenTimer.
 */
@Composable
public fun DepartureTimerBanner(
  state: ChargingScreenState, 
  onOpenTimer: () -> Unit, 
) {
  state.timerCard?.let { card ->
    MathUtils.StatusField(
      name = GuestUserScreens.stringResource(2131889030),
      value = card.time,
      frequency = card.frequency,
      modifier = Modifier.padding(horizontal = (SurfaceStyle.style.current as Dimensions).medium, vertical = (SurfaceStyle.style.current as Dimensions).mediumLarge),
      testTag = "departure_timer",
      onClick = onOpenTimer,
    )
  }
}

@Composable
public fun DepartureTimerScreen() {
  // checkNotNull throws IllegalStateException with this message when the composition provides no
  // owner.
  val localViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
  }
  // The view model is resolved against the owner's viewModelStore and creation extras together
  // with the current Koin scope, then cast to SettingsViewModel.
  val viewModel = resolveViewModel(SettingsViewModel::class, localViewModelStoreOwner.viewModelStore, null, viewModelCreationExtras(localViewModelStoreOwner), null, currentKoinScope(), null) as SettingsViewModel

  viewModel.ActiveLifecycleEffect()
  // collectAsState subscribes to readState. Each new value triggers recomposition, and state.value
  // is read below, so every emission redraws the scaffold.
  val state = viewModel.readState.collectAsState()
  // Each method reference is wrapped in remember(viewModel), so lambda identity stays stable
  // across recompositions and children can skip. The references are recreated only when the view
  // model instance changes.
  DepartureTimerScaffold(
    state = state.value,
    onAirConditioningChange = remember(viewModel) { viewModel::onAirConditioningChange },
    onGoBack = remember(viewModel) { viewModel::onGoBack },
    onOpenChargeLimit = remember(viewModel) { viewModel::onOpenChargeLimit },
    onChargingChange = remember(viewModel) { viewModel::onChargingChange },
    onDiscardDialogDismiss = remember(viewModel) { viewModel::onDiscardDialogDismiss },
    onCloseError = remember(viewModel) { viewModel::onCloseError },
    onPreferredChargingTimeChange = remember(viewModel) { viewModel::onPreferredChargingTimeChange },
    onOpenPreferredTime = remember(viewModel) { viewModel::onOpenPreferredTime },
    onSave = remember(viewModel) { viewModel::onSave },
    onOpenTimer = remember(viewModel) { viewModel::onOpenTimer },
  )
}

/**
 * Stateless layout: the top bar receives state and onGoBack, the bottom bar receives state and
 * onSave, and the body goes to DeparturePlannerScreen. The dialog and the error are emitted after
 * ScaffoldBox rather than inside its content.
 */
@Composable
public fun DepartureTimerScaffold(
  state: ChargingScreenState, 
  onAirConditioningChange: (Boolean) -> Unit, 
  onGoBack: () -> Unit, 
  onOpenChargeLimit: () -> Unit, 
  onChargingChange: (Boolean) -> Unit, 
  onDiscardDialogDismiss: () -> Unit, 
  onCloseError: () -> Unit, 
  onPreferredChargingTimeChange: (Long, Boolean) -> Unit, 
  onOpenPreferredTime: (Long) -> Unit, 
  onSave: () -> Unit, 
  onOpenTimer: () -> Unit, 
) {
  ScaffoldBox(
    topBar = { BlockLambda(state, onGoBack, 0)(currentComposer, 0) },
    bottomBar = { BlockLambda(state, onSave, 1)(currentComposer, 0) },
  ) { padding ->
    DeparturePlannerScreen(
      state = state,
      onAirConditioningChange = onAirConditioningChange,
      onChargingChange = onChargingChange,
      onOpenChargeLimit = onOpenChargeLimit,
      onOpenPreferredTime = onOpenPreferredTime,
      onPreferredChargingTimeChange = onPreferredChargingTimeChange,
      onOpenTimer = onOpenTimer,
    )
  }
  // In the unsaved-changes dialog, only the confirm button leaves the screen via onGoBack. Both
  // the deny button and dismissal call onDiscardDialogDismiss.
  if (state.isDiscardDialogVisible) {
    ComposeHelpers.AlertDialog(
      title = GuestUserScreens.stringResource(2131886436),
      text = GuestUserScreens.stringResource(2131886435),
      onDismiss = onDiscardDialogDismiss,
      yesText = GuestUserScreens.stringResource(2131886792),
      yesAction = onGoBack,
      noText = GuestUserScreens.stringResource(2131886780),
      noAction = onDiscardDialogDismiss,
      testTag = "departure_timer_dialog_unsaved",
    )
  }
  // Shown only while state.error is non-null. The close callback is remembered on onCloseError, so
  // a new wrapper is made only when that callback changes.
  state.error?.let {
    ErrorScreens.showError(it, remember(onCloseError) { ActionCallback(18, onCloseError) })
  }
}

/**
 * Shows a headline followed by the climate control and charging toggle rows. In each row the
 * checkbox action wraps only the callback and is keyed on it. The row action also captures the
 * current checked value and is keyed on it, so it is rebuilt every time the toggle flips.
 */
@Composable
public fun DepartureTimerFunctions(
  climateControl: Boolean, 
  charging: Boolean, 
  onClimateControlChange: (Boolean) -> Unit, 
  onChargingChange: (Boolean) -> Unit, 
) {
  Column {
    StyledText(
      text = GuestUserScreens.stringResource(2131889036),
      modifier = Modifier.padding(horizontal = (SurfaceStyle.style.current as Dimensions).medium).testTag("departure_timer_functions"),
      style = (TypographyDefaults.style.current as Typography).getHeadlineLarge(),
    )
    WelviViaList.ListItemDetails(
      title = stringResource(R.string.departure_timer_climate),
      subtitle2 = stringResource(R.string.departure_timer_climate_description),
      checkableItem = CheckableItem2(
        action = remember(onClimateControlChange) { ActionCallbackAdapter(20, onClimateControlChange) },
        checked = climateControl,
      ),
      action = remember(climateControl, onClimateControlChange) { ToggleCallbackAction(1, onClimateControlChange, climateControl) },
      padding = (SurfaceStyle.style.current as Dimensions).medium,
      testTag = "departure_timer_climate_control",
    )
    // Divider between the climate and charging rows.
    VerticalSpacer()
    // Unlike the climate row, the charging row has no subtitle.
    WelviViaList.ListItemDetails(
      title = stringResource(R.string.departure_timer_charging),
      checkableItem = CheckableItem2(
        action = remember(onChargingChange) { ActionCallbackAdapter(21, onChargingChange) },
        checked = charging,
      ),
      action = remember(charging, onChargingChange) { ToggleCallbackAction(2, onChargingChange, charging) },
      padding = (SurfaceStyle.style.current as Dimensions).medium,
      testTag = "departure_timer_charging",
    )
  }
}
