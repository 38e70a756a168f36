/*
 * Writes each handled string into the holder's value, replacing the previous one; handle only
 * forwards to updateState.
 */
package app.parking2

import app.action3.SuspendHandler
import app.velmetro.prefs.StringHolder

class StringSettingAction(
    private val holder: StringHolder,
) : SuspendHandler<String, Unit> {

    override suspend fun handle(value: String) = updateState(
        value = value,
    )

    suspend fun updateState(value: String) {
        holder.value = value
    }
}
