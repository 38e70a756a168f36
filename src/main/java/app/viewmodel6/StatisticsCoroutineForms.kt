package app.viewmodel6


// Kotlin callers build this suspend lambda without its continuation slot; a freshly built lambda
// takes a null continuation, as its create() copies do when they pass their own.
fun SyncStateCoroutine(viewModel: StatisticsViewModel): SyncStateCoroutine = SyncStateCoroutine(viewModel, null)
