package app.poi

/**
 * Keeps a charging station's start button on cooldown for a while after a charging session was
 * stopped, so that no new start is sent while the station still ends the last session;
 * [startCooldown] marks the stop.
 */
class StoppedChargingCooldown {

    @Volatile
    private var stoppedAt: Long? = null

    fun startCooldown() {
        stoppedAt = System.currentTimeMillis()
    }

    fun isOnStoppedChargingCooldown(): Boolean =
        stoppedAt?.let { System.currentTimeMillis() - it < COOLDOWN_MILLIS } ?: false

    companion object {
        const val COOLDOWN_MILLIS = 60_000L
    }
}
