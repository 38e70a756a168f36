package app.di35


// Kotlin callers build this suspend lambda without its continuation slot; a freshly built lambda
// takes a null continuation, as its create() copies do when they pass their own.
fun StartJobsCoroutine(dataLoader: DataLoader): StartJobsCoroutine = StartJobsCoroutine(dataLoader, null)
