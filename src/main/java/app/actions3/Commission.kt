package app.actions3

import app.airconditioning.CoroutineDelegate

/**
 * The commission that ClimateTrigger runs is the air-conditioning coroutine delegate (the single
 * Koin binds); its definition resolves it under this name.
 */
typealias Commission = CoroutineDelegate
