package app.heating

import kotlinx.coroutines.CoroutineScope

// Kotlin callers build this suspend lambda without its continuation slot; a freshly built lambda
// takes a null continuation, as its create() copies do when they pass their own.
fun ReloadLambda(viewModel: HeatingViewModel): ReloadLambda = ReloadLambda(viewModel, null)

fun ViewModelInitLambda(viewModel: HeatingViewModel, scope: CoroutineScope): ViewModelInitLambda =
    ViewModelInitLambda(viewModel, scope, null)
