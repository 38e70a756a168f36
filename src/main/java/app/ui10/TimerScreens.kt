/*
 * Builds the timer settings screen: timerSettingsScreen gets a TimerSettingsViewModel from Koin,
 * collects its readState and hands that snapshot plus method references to timerSettingsContent.
 * The content stacks repeat, frequency and reminder sections inside a Scaffold with top and bottom
 * bars. Every section reads the same ScreenState and only reports user choices through callbacks,
 * so what is shown changes only when new state arrives. A time picker dialog is layered on top
 * whenever the state asks for it, and the JvmName annotation fixes the JVM class name for these
 * top-level functions.
 */
@file:JvmName("TimerScreens")
package app.ui10

import app.theme2.LocalTypography
import app.theme2.LocalSpacing
import app.theme2.body
import app.theme2.LocalDimensions
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import common.TimeSelectionDialog
import app.ui9.resourceTag
import designsystem.SectionCard
import designsystem.TrailingIcon
import maps.MapContainer
import org.koin.androidx.compose.koinViewModel
import plans.presentation.TimerSettingsViewModel
import app.climate3.ScheduleRepeatMode as Frequency
import app.screens2.ListDivider
import widgets.SectionTitle
import widgets.SelectableListTile
import widgets.SheetInfo
import java.time.DayOfWeek
import java.time.LocalTime
import app.climate3.ScreenState

/**
 * Shows a title, then an info sheet only while frequency is Variable, then a padded card whose
 * DaySelector forwards picked days.
 */
@Composable
fun frequencySection(
		state: ScreenState,
		onDaySelected: (DayOfWeek) -> Unit
) {
	SectionTitle(
			stringResource(2131886159),
			LocalTypography.current.headlineMedium
	)
	if (state.frequency == Frequency.Variable) {
		SheetInfo(
				text = stringResource(2131886348),
				style = LocalTypography.current.body
		)
	}
	SectionCard(
			modifier = Modifier
					.padding(
							vertical = LocalSpacing.current.medium
					)
	) {
		DaySelector(state, onDaySelected)
	}
}

/**
 * Offers two tiles, Once and Recurring; the trailing icon marks whichever equals state.frequency,
 * so a Variable frequency leaves neither marked, and a tap only reports the choice.
 */
@Composable
fun repeatSection(
		state: ScreenState,
		onFrequencySelected: (Frequency) -> Unit
) {
	SectionTitle(
			stringResource(2131886162),
			LocalTypography.current.headlineMedium
	)
	SelectableListTile(
			modifier = Modifier
					.resourceTag(2131886160),
			title = stringResource(2131886160),
			trailingIcon = if (state.frequency == Frequency.Once) TrailingIcon(2131231438) else null,
			onClick = {
				onFrequencySelected(
						Frequency.Once
				)
			}
	)
	ListDivider()
	SelectableListTile(
			modifier = Modifier
					.resourceTag(2131886161),
			title = stringResource(2131886161),
			trailingIcon = if (state.frequency == Frequency.Recurring) TrailingIcon(2131231438) else null,
			onClick = {
				onFrequencySelected(
						Frequency.Recurring
				)
			}
	)
	ListDivider()
	// A fixed 24dp gap, unlike reminderSection, which uses the theme's small spacing.
	Spacer(Modifier.height(24.dp))
}

/**
 * The two map wrappers differ only by the fixed key string passed to MapContainer.
 */
@Composable
fun mapsSection() = MapContainer("maps_section_map")

@Composable
fun poiPickerMap() = MapContainer("poi_picker_map")

/**
 * The tile shows the ready-at text from state, and a tap only calls onReadyAt; the picker appears
 * solely through state.showTimePicker in timerSettingsContent.
 */
@Composable
fun reminderSection(state: ScreenState, onReadyAt: () -> Unit) {
	SectionTitle(
			stringResource(2131886163),
			LocalTypography.current.headlineMedium
	)
	SelectableListTile(
			modifier = Modifier.resourceTag(2131886163),
			title = state.readyAtText,
			trailingIcon = TrailingIcon(2131231464),
			onClick = onReadyAt
	)
	ListDivider()
	Spacer(Modifier.height(LocalSpacing.current.small))
}

@Composable
fun timerSettingsScreen() {
	// koinViewModel scopes the instance to the current ViewModelStoreOwner, so recompositions
	// reuse the same view model.
	val vm = koinViewModel<TimerSettingsViewModel>()
	ActiveLifecycleEffect(vm)
	// collectAsState recomposes on each new readState emission; .value reads the current snapshot.
	val value = vm.readState.collectAsState().value
	timerSettingsContent(
			value,
			vm::onGoBack,
			vm::onDaySelected,
			vm::onFrequencySelected,
			vm::onReadyAt,
			vm::onSave,
			vm::onTimePickerDialogSet,
			vm::onTimePickerDismiss
	)
}

/**
 * Takes the state and every callback as parameters, so it can be driven without a view model.
 */
@Composable
fun timerSettingsContent(
		value: ScreenState,
		onGoBack: () -> Unit,
		onDaySelected: (DayOfWeek) -> Unit,
		onFrequencySelected: (Frequency) -> Unit,
		onReadyAt: () -> Unit,
		onSave: () -> Unit,
		onTimePicker: (LocalTime) -> Unit,
		onTimePickerDismiss: () -> Unit
) {
	// System back goes to onGoBack, the same callback the top bar receives.
	BackHandler(onBack = onGoBack)
	Scaffold(
			topBar = {
				TimerSettingsTopBar(value, onGoBack)
			},
			bottomBar = {
				SaveButtonBar(value, onSave)
			},
			content = { padding ->
				Column(Modifier.padding(padding)) {
					repeatSection(value, onFrequencySelected)
					frequencySection(value, onDaySelected)
					reminderSection(value, onReadyAt)
				}
			}
	)
	// Composed after the Scaffold, so it sits outside the scaffold padding and leaves composition
	// once showTimePicker is false; pickerTime seeds it and onTimePicker gets the chosen
	// LocalTime.
	if (value.showTimePicker)
		TimeSelectionDialog(
				value.pickerTime,
				onTimePicker,
				onTimePickerDismiss
		)
}
