@file:JvmName("QuadaRiaKt")
package app.ui9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Slider
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.charging4.CertificateLoadCoroutine
import app.charging4.ChargingSettings
import app.charging4.ChargingState2
import app.charging4.ScheduleViewModel
import app.charging4.TimerCardData
import app.charging4.ViewModelCallbackAdapter
import app.charging9.QuadaRia
import app.measure.Percentage
import app.screens2.PrimaryButton
import app.screens2.formatPercent
import app.textfield.BackItem
import app.textfield.Toolbar
import app.timer2.ChargingTime
import app.timer2.Timer2
import app.timer2.TimerSettingsInput
import kotlin.math.floor
import org.koin.androidx.compose.koinViewModel

/*
 * The charging profile detail screen (route chargingProfilesDetail, app.navigation4.ScreenRoute's SCREEN_4) over the
 * view model that Koin builds for it, app.charging4.ScheduleViewModel (DefinitionFactory2 kind 9: its state
 * ChargingState2 holds the profile's name, timers, preferred charging times and settings, filled from the profile that
 * ChargingProfilesDetailAction forwards, app.dispatch5.EventCollector kind 14). The original QuadaRiaScreen
 * (QuadaRiaKt.kt, left out of the build) stands over a view model, state and parts that exist nowhere; this plain form
 * shows the state and has the view model's own actions: back (its ListenerInvoker), the minimum charge moved on its
 * slider (the original's onMinChargeLevelChange: the profile copied with it, forwarded again) and the save (the changed
 * profile sent by ActionFlowFactory, its result taken by ViewModelCallbackAdapter 0: saved, the screen goes back) and
 * the charge limit's row (the original's onOpenChargeLimit, CertificateLoadCoroutine: the limit settings opened with the
 * profile's limit, the one set there copied into the profile, forwarded again) and a preferred charging time's row (the
 * original's onOpenPreferredTime, as the departure timer's: the time settings opened with its window through the view
 * model's SettingsCollector, the window picked there copied into the profile in its place, forwarded again), and the
 * switches (the original's onCableLockChange, onReduceCurrentChange, onChargingTimerChange,
 * onPreferredChargingTimeChange: the profile copied with the setting or the timer's enabled, forwarded again), and a
 * timer's row (the original's onOpenChargingTimer, as the departure timer's: the timer settings opened with the timer,
 * titled as its row, through the view model's EventCollector, the timer given back there copied into the profile in
 * its place, forwarded again).
 */
@Composable
fun QuadaRiaScreen() {
    val viewModel = koinViewModel<ScheduleViewModel>()
    val state by viewModel.readState.collectAsState()
    QuadaRiaContent(state as ChargingState2, onGoBack = { viewModel.settingsRepository.invoke() },
        onMinChargeLevelChange = { percentage -> viewModel.edit { it.copy(settings = it.settings.copy(minBatteryChargedState = Percentage(percentage))) } },
        onCableLockChange = { on -> viewModel.edit { it.copy(settings = it.settings.copy(isCableLockActive = on)) } },
        onReduceCurrentChange = { on -> viewModel.edit { it.copy(settings = it.settings.copy(isReducedCurrentActive = on)) } },
        onChargingTimerChange = { id, on -> viewModel.edit { current -> current.copy(timers = current.timers.map { if (it.id == id) it.copy(enabled = on) else it }) } },
        onOpenChargingTimer = { id ->
            viewModel.previousStep?.let { profile ->
                val index = profile.timers.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: return@let
                viewModel.launch {
                    val input = TimerSettingsInput(profile.timers[index], viewModel.formatStepTitle(index), false, true, false)
                    (viewModel.weekRepository.updateTimer(input) as Timer2?)?.let { picked ->
                        viewModel.edit { current -> current.copy(timers = current.timers.map { if (it.id == picked.id) picked else it }) }
                    }
                }
            }
        },
        onPreferredChargingTimeChange = { id, on ->
            viewModel.edit { current -> current.copy(preferredChargingTimes = current.preferredChargingTimes.map { if (it.id == id) it.copy(enabled = on) else it }) }
        },
        onSave = { viewModel.previousStep?.let { viewModel.launch { viewModel.calendarRepository.flowFor(it).collect(ViewModelCallbackAdapter(viewModel, 0)) } } },
        onOpenChargeLimit = { viewModel.previousStep?.let { viewModel.launch { CertificateLoadCoroutine(it, viewModel).run() } } },
        onOpenPreferredTime = { id ->
            viewModel.previousStep?.let { profile ->
                val time = profile.preferredChargingTimes.firstOrNull { it.id == id } ?: return@let
                viewModel.launch {
                    (viewModel.dayRepository.handleChargingTime(time) as ChargingTime?)?.let { picked ->
                        viewModel.routineRepository.submit(profile.copy(preferredChargingTimes = profile.preferredChargingTimes.map { if (it.id == picked.id) picked else it }))
                    }
                }
            }
        })
}

/** The edited profile copied with a change and forwarded again, as the original's handlers each do. */
private fun ScheduleViewModel.edit(change: (QuadaRia) -> QuadaRia) {
    previousStep?.let { routineRepository.submit(change(it)) }
}

@Composable
fun QuadaRiaContent(state: ChargingState2, onGoBack: () -> Unit, onMinChargeLevelChange: (Int) -> Unit = {}, onSave: () -> Unit = {},
    onOpenChargeLimit: () -> Unit = {}, onOpenPreferredTime: (Long) -> Unit = {}, onCableLockChange: (Boolean) -> Unit = {},
    onReduceCurrentChange: (Boolean) -> Unit = {}, onChargingTimerChange: (Long, Boolean) -> Unit = { _, _ -> },
    onPreferredChargingTimeChange: (Long, Boolean) -> Unit = { _, _ -> }, onOpenChargingTimer: (Long) -> Unit = {}) {
    Scaffold(
        topBar = {
            Toolbar(title = state.name.ifEmpty { stringResource(R.string.charging_profile_title) }, navigation = BackItem(onClick = onGoBack))
        },
        bottomBar = {
            PrimaryButton(text = stringResource(R.string.save), onClick = onSave, enabled = state.isSaveEnabled,
                modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("charging_profile_save"))
        },
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)
                .testTag("charging_profile_detail"),
        ) {
            val settings = state.chargingSettings
            SettingSwitch(stringResource(R.string.charging_cable_lock), settings.isCableLockActive, "charging_profile_cable_lock", onCableLockChange)
            SettingSwitch(stringResource(R.string.charging_reduced_current), settings.isReducedCurrentActive, "charging_profile_reduced_current", onReduceCurrentChange)
            SettingValue(stringResource(R.string.charging_profile_charge_level_title), settings.minChargeLevel?.let { formatPercent(Percentage(it)) }, "charging_profile_min_charge_level")
            settings.minChargeLevel?.let { MinChargeLevelSlider(it, onMinChargeLevelChange) }
            SettingValue(stringResource(R.string.charging_charge_limit_title), settings.chargeLimit, "charging_profile_charge_limit", onOpenChargeLimit)
            Text(stringResource(R.string.charging_profile_section_times), modifier = Modifier.padding(top = 16.dp))
            if (state.timers.isEmpty()) {
                Text(stringResource(R.string.charging_timer_none), modifier = Modifier.testTag("charging_profile_no_timer"))
            }
            state.timers.forEach { TimerRow(it, "charging_profile_timer_${it.id}", { onOpenChargingTimer(it.id) }) { on -> onChargingTimerChange(it.id, on) } }
            state.preferredChargingTimes?.forEach { TimerRow(it, "charging_profile_preferred_time_${it.id}", { onOpenPreferredTime(it.id) }) { on -> onPreferredChargingTimeChange(it.id, on) } }
        }
    }
}

@Composable
private fun SettingSwitch(label: String, checked: Boolean?, tag: String, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(label, modifier = Modifier.weight(1f))
        Switch(checked = checked == true, onCheckedChange = onCheckedChange, enabled = checked != null, modifier = Modifier.testTag(tag))
    }
}

/** The minimum charge's slider (as the original's): moved locally, the level reported once the move ends. */
@Composable
private fun MinChargeLevelSlider(initialLevel: Int, onLevelChange: (Int) -> Unit) {
    var level by remember(initialLevel) { mutableFloatStateOf(initialLevel.toFloat()) }
    Slider(value = level, onValueChange = { level = floor(it) }, steps = 4, onValueChangeFinished = { onLevelChange(level.toInt()) },
        valueRange = ChargingSettings.MIN_CHARGE_LEVEL.toFloat()..ChargingSettings.MAX_CHARGE_LEVEL.toFloat(),
        modifier = Modifier.testTag("charging_profile_charge_level_slider"))
}

@Composable
private fun SettingValue(label: String, value: String?, tag: String, onClick: (() -> Unit)? = null) {
    if (value == null) return
    Row(modifier = Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier).padding(vertical = 8.dp)) {
        Text(label, modifier = Modifier.weight(1f))
        Text(value, modifier = Modifier.testTag(tag))
    }
}

@Composable
private fun TimerRow(timer: TimerCardData, tag: String, onClick: (() -> Unit)? = null, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier).padding(vertical = 8.dp).testTag(tag)) {
        Column(modifier = Modifier.weight(1f)) {
            Text(timer.name)
            listOfNotNull(timer.time, timer.frequency).forEach { Text(it) }
        }
        Switch(checked = timer.isActive, onCheckedChange = onCheckedChange)
    }
}
