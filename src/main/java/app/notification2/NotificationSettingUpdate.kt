package app.notification2

import app.account2.AccountFetcher
import app.data.remote.ApiRequester
import app.flow3.SuccessResult
import app.notification3.NotificationSetting
import app.notification4.UpdateNotificationSettings
import app.vehicle.delivery.Vin
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

// The update of one notification setting as FlowBuilder builds it: each loaded settings list (a success) is mapped
// through [ViewModelHost] to the flow of UpdateVehicleNotifications, which reads these off its FlowBuilder.

/** The account whose selected car's VIN the update is sent for (FlowBuilder.context). */
internal val FlowBuilder.accountFetcher: AccountFetcher get() = context

/** The push token source (FlowBuilder.repository). */
internal val FlowBuilder.task: TaskRepository get() = repository

/** The VIN's text, as the update request sends it. */
internal val Vin.vin: String get() = value

/** The update request sent as a flow of its one settled result (the request's suspend step run by [ApiRequester.request]). */
internal fun ApiRequester.execute(update: UpdateNotificationSettings): Flow<Any?> = request { update.update() }

/**
 * FlowBuilder's map step: the loaded settings (a success) become the flow that sends [setting]'s change and, once
 * sent, publishes the merged list (UpdateVehicleNotifications). [completion] is the Java constructor's continuation
 * slot; the step runs under the continuation it is invoked with.
 */
class ViewModelHost(
    private val owner: FlowBuilder,
    private val setting: NotificationSetting,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    private val step: suspend (Any?) -> Any? = { success ->
        UpdateVehicleNotifications(owner, setting).invoke(success as SuccessResult<*>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, continuation: Any?): Any? =
        (step as Function2<Any?, Continuation<Any?>, Any?>).invoke(value, continuation as Continuation<Any?>)
}
