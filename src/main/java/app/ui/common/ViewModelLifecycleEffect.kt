package app.ui.common

import androidx.compose.runtime.Composable
import app.state5.BaseViewModel
import app.ui10.ActiveLifecycleEffect

/**
 * Ties a screen's view model to the screen as app.ui10's ActiveLifecycleEffect does (the name's answer in
 * BatteryCharging): the screen's pause pauses the view model's actions (onInactive), its resume runs them again.
 */
@Composable
fun ViewModelLifecycleEffect(viewModel: BaseViewModel<*>) = ActiveLifecycleEffect(viewModel)
