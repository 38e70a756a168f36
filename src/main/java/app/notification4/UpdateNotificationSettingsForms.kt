package app.notification4

import app.notification3.NotificationSetting
import kotlin.coroutines.Continuation

/**
 * The launch form of [UpdateNotificationSettings]: callers pass the suspend lambda's continuation slot as a trailing
 * null; the job itself takes none, so it is dropped.
 */
fun UpdateNotificationSettings(service: NotificationRepository, userId: String, serviceList: List<NotificationSetting>, vin: String, continuation: Continuation<*>?): UpdateNotificationSettings = UpdateNotificationSettings(service, userId, serviceList, vin)
