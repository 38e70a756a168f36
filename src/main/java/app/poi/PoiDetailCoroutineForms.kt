package app.poi

import kotlin.coroutines.Continuation

/**
 * The launch form of [ToggleVisibilityCoroutine]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun ToggleVisibilityCoroutine(viewModel: PoiDetailViewModel, continuation: Continuation<*>?): ToggleVisibilityCoroutine = ToggleVisibilityCoroutine(viewModel)

/**
 * The launch form of [UpdateParamsCoroutine]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun UpdateParamsCoroutine(viewModel: PoiDetailViewModel, continuation: Continuation<*>?): UpdateParamsCoroutine = UpdateParamsCoroutine(viewModel)
