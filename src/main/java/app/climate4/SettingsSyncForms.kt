package app.climate4

import kotlin.coroutines.Continuation

/**
 * The launch form of [SettingsSync]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun SettingsSync(viewModel: SettingsViewModel, continuation: Continuation<*>?): SettingsSync = SettingsSync(viewModel)
