package app.drive.values

/**
 * The MEB drive states' timings in milliseconds since the state was entered (the TimerInput's
 * elapsed time, LambdaDispatch). No caller or comment gives their values: the numbers are guesses.
 */
object DriveTimings {
    /** The hold after which a drive activation counts (any direction but parking in). Guessed. */
    const val activationThreshold: Long = 2_000L

    /** The same hold when the car parks in. Guessed. */
    const val activationThresholdParkingIn: Long = 2_000L

    /** How long a reached threshold waits for the engine to be ready. Guessed. */
    const val activationTimeout: Long = 10_000L

    /** How long the windows' closing waits for the car to finish. Guessed. */
    const val finishTimeout: Long = 35_000L

    /**
     * How long a windows-closing state may go without a transition before the connection counts as
     * lost. Guessed; longer than [finishTimeout], so that the completion state's finish timeout
     * (checked after it) can fire first.
     */
    const val connectionTimeout: Long = 60_000L
}
