/*
 * Wraps a downstream FlowCollector and, for each emitted value, filters or maps it by the kind
 * fixed at construction, forwarding at most one value per emit. Kinds 3 to 5 and the fallback cast
 * the value to UiEvent, so any other type throws ClassCastException.
 */
package app.flows

import android.content.Intent
import app.license.ServiceLicense
import app.license.ServiceStatus
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CommissionId
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import kotlinx.coroutines.flow.FlowCollector

public class FilteringCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                when (value) {
                    // Null is forwarded just like a CommissionId; any other value is dropped.
                    null -> downstream.emit(value)
                    is CommissionId -> downstream.emit(value)
                }
            }
            1 -> {
                val intent = value as Intent?
                if (intent != null && intent.action == Intent.ACTION_VIEW) {
                    val uri = intent.data
                    // The safe call makes a missing data Uri fail the host check, so the intent is
                    // dropped.
                    if (uri?.host == "app") {
                        downstream.emit(value)
                    }
                }
            }
            2 -> {
                if (value as Boolean) {
                    downstream.emit(value)
                }
            }
            3 -> {
                // An ErrorResult is replaced by SuccessResult(null), so downstream never sees the
                // error cause.
                val result = value as UiEvent<*>; when (result) {
                    is Loading -> downstream.emit(result)
                    is ErrorResult -> downstream.emit(SuccessResult(null))
                    is SuccessResult -> downstream.emit(result)
                }
            }
            4 -> {
                if ((value as UiEvent<*>) !is Loading) {
                    downstream.emit(value)
                }
            }
            5 -> {
                val it = value as UiEvent<*>; when (it) {
                    is Loading -> downstream.emit(it)
                    is SuccessResult -> {
                        // For example, three licenses of which one is Prolongable yield
                        // SuccessResult(1).
                        val count =
                            (it.value as Iterable<ServiceLicense>).count { license -> license.status == ServiceStatus.Prolongable }
                        downstream.emit(SuccessResult(count))
                    }
                    is ErrorResult -> downstream.emit(ErrorResult(it.cause))
                }
            }
            else -> {
                // Loading and ErrorResult become null; a SuccessResult value must be Capabilities
                // or null, or the cast throws.
                downstream.emit(((value as UiEvent<*>) as? SuccessResult<*>)?.value as Capabilities?)
            }
        }
    }
}
