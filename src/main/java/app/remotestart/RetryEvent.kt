package app.remotestart

/**
 * The step that failed, so a retry from the error repeats it.
 */
enum class RetryEvent {
    OverviewFetchFailed,
    RemoteStartFailed,
}
