/*
 * Starts observing statusFlow with two StatusCallback instances, indexed 0 and 1.
 */
package app.charging7

import app.common.observeStatus

suspend fun SessionViewModel.startSession() {
    observeStatus(statusFlow, StatusCallback(this, 0), StatusCallback(this, 1))
}
