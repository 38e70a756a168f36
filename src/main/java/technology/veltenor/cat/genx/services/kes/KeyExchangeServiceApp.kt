package technology.veltenor.cat.genx.services.kes

/**
 * Milliseconds to wait before the single connection retry.
 */
private const val KES_RETRY_DELAY = 3000L

private const val MINIMAL_DURATION_IN_STATE = 200L
