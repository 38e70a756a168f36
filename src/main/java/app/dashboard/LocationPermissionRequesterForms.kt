package app.dashboard

import kotlin.coroutines.Continuation

/**
 * The launch form of [LocationPermissionRequester]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun LocationPermissionRequester(viewModel: PickerViewModel, continuation: Continuation<*>?): LocationPermissionRequester = LocationPermissionRequester(viewModel)
