package app.scheduling

/**
 * Runs short tasks, such as keystore clean-ups, on a background thread without the caller waiting.
 */
object BackgroundScheduler {
    private val scheduler by lazy { HandlerThreadScheduler("BackgroundScheduler") }

    fun schedule(task: () -> Unit) {
        scheduler.post2(Runnable(task))
    }
}
