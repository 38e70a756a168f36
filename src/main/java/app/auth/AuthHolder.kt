package app.auth

import app.action3.SuspendUseCase

/**
 * Opens the car configurator (the "configurator" tiles of the garage, feed and vehicle screens):
 * `execute(Unit)` or `invoke(Unit)` fetch its address and open it; [AuthRequestHandler] is the one
 * bound.
 */
interface AuthHolder : SuspendUseCase<Unit, Unit>
