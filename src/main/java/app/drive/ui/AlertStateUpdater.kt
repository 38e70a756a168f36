/*
 * Keeps the on-screen alert in step with the current vehicle alert and app status, as a coroutine
 * body with two parameters. Each run first takes down the holder's visible alert if it is still
 * the one this screen last set. It then either clears the local alert when there is nothing to
 * report, or maps the pair to text ids, resolves them and publishes one AlertState to the local
 * state and to the holder's visible and last alerts. Each launch works on a fresh copy made by
 * create.
 */
package app.drive.ui

import androidx.compose.runtime.MutableState
import app.alerts.ActiveVehicleAlert
import app.alerts.AppStatusAlert
import app.alerts.VehicleAlert
import app.components.ErrorStatusMapper
import skoda.rpa.ErrorText
import app.di33.StringResolver
import app.ui.theme2.RpaIcons
import app.ui10.AlertState
import app.ui10.AlertStateHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class AlertStateUpdater(
    val stateHolder: AlertStateHolder,
    alert: ActiveVehicleAlert?,
    val appStatusAlert: AppStatusAlert,
    val rpaIcons: RpaIcons,
    val translator: StringResolver,
    val shownAlert: MutableState<AlertState?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Stored under the wider VehicleAlert type; create casts it back to ActiveVehicleAlert? when
     * it makes a copy.
     */
    val alert: VehicleAlert? = alert

    /**
     * Builds a copy with the same captured values and the given completion; the scope passed as
     * value is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        AlertStateUpdater(
            stateHolder,
            alert as ActiveVehicleAlert?,
            appStatusAlert,
            rpaIcons,
            translator,
            shownAlert,
            completion as Continuation<Any?>
        )

    /**
     * The body has no suspension points, so the copy's invokeSuspend runs to its end before Unit
     * is returned.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        (create(p1, p2) as AlertStateUpdater).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed result before any state is touched.
        result.getOrThrow()
        val current = shownAlert.value
        if (current != null) {
            val visible = stateHolder.visibleAlert
            // Clears the holder only if it still holds the alert shown here, so an alert set
            // elsewhere in the meantime is left alone.
            if (visible.value == current) {
                visible.value = null
            }
        }
        // With no vehicle alert and status NONE, only the local state is cleared; the holder's
        // lastAlert keeps its previous value.
        if (alert == null && appStatusAlert == AppStatusAlert.NONE) {
            shownAlert.value = null
        } else {
            val errorText: ErrorText = ErrorStatusMapper.map(alert, appStatusAlert)
            val title: String = translator.resolveString(errorText.titleId)
            val description: String? = errorText.descriptionId
            val descriptionText: String? = if (description != null) translator.resolveString(description) else null
            val newState = AlertState(title, descriptionText)
            shownAlert.value = newState
            // The same instance goes to all three states, so the next run finds visibleAlert equal
            // to shownAlert and can take it down.
            stateHolder.visibleAlert.value = newState
            stateHolder.lastAlert.value = newState
        }
        return Unit
    }
}
