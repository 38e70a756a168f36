package scenariodata

/** How long the scenario selection's states wait for the car. */
object ScenarioTimeouts {
    /** How long a requested scenario switch may stay pending before it times out. Guessed (no caller gives it). */
    const val pendingTimeout: Long = 10_000L
}
