/*
 * Looks up one stored notification setting by id; every entry point delegates to findSettingsFor.
 * That method waits for the first emission of the store's flow, reads it as a successful result
 * holding the settings list, and returns the entry whose settingId matches, or null.
 */
package app.notification2

import app.action3.SuspendHandler
import flow.IndexedFlow
import app.flow3.SuccessResult
import app.notification3.NotificationSetting
import app.notification3.NotificationSettingId
import app.notification.ChannelFactory
import kotlinx.coroutines.flow.first

class ScheduleUseCase internal constructor(
    private val store: CacheMarker
) : SuspendHandler<NotificationSettingId, NotificationSetting?> {
    override suspend fun handle(event: NotificationSettingId): NotificationSetting? = findSettingsFor(event)

    /** The stored setting of [id], under the name the settings view model reads it. */
    suspend fun getSetting(id: NotificationSettingId): NotificationSetting? = findSettingsFor(id)

    suspend fun findSettingsFor(id: NotificationSettingId): NotificationSetting? {
        // The store must be a ChannelFactory and the first emission a SuccessResult, otherwise the
        // casts throw; first() suspends until a value arrives.
        val result = IndexedFlow((store as ChannelFactory).flow, 23).first() as SuccessResult<*>
        // find stops at the first match, so with duplicate ids the earliest entry wins.
        return (result.value as Iterable<NotificationSetting>).find { it.settingId == id }
    }

    /** The name its Java continuation resumes. */
    suspend fun execute(id: NotificationSettingId): NotificationSetting? = findSettingsFor(id)
}
