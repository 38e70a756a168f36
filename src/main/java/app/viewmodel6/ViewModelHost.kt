/*
 * A single function object whose kind code picks one of several unrelated callbacks run against
 * target. Both the argument and target are cast to whatever type the chosen branch expects, so a
 * mismatched pair throws ClassCastException. Kinds 0 and 1 return Boolean predicates, kind 5
 * returns an ErrorResult that may be substituted, and the rest return Unit after a side effect.
 * Kinds 0 to 10 have explicit branches, and any other value reaches the final layer-filling
 * branch.
 */
package app.viewmodel6

import app.analytics3.ActionKind
import android.app.Application
import android.content.Context
import app.screens2.ThemeUtils
import app.vehicle.delivery.CommissionHolder
import delivery.ResourceGoneException
import app.vehicle.delivery.VehicleIdentifier
import auth.logout.appModules
import app.mqtt.MqttConnectionManager
import app.mqtt.MqttLogMessage
import network.HttpStatusException
import app.biometric.ScreenState
import app.biometric.SpinPinsFormViewModel
import app.biometric.SpinPinsLoadViewModel
import app.commission.query.CheckPointDao
import app.render.db.CompositeRenderDao
import app.flow3.ErrorResult
import app.trip.stats.FuelPrice
import app.ui9.ServiceScreens
import util.logMessage
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap

/**
 * Several small callbacks sharing one class; [kind] selects the one that runs against [target].
 */
public class ViewModelHost(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            // The predicate is true when the row's price equals the target FuelPrice under equals.
            0 -> {
                val row = value as FuelPriceRow
                return row.price == (target as FuelPrice)
            }
            1 -> {
                // Both bounds are inclusive, because only isAfter and isBefore are negated: today
                // passes, and so does the earliest date.
                val date = value as LocalDate
                val earliest = LocalDate.of(2016, 1, 1)
                // Only dates up to today, from 2016 on, that have no entry yet
                return !date.isAfter(LocalDate.now()) &&
                    !date.isBefore(earliest) &&
                    !(target as FuelCostState).existingDates.contains(date)
            }
            2 -> {
                val layer = value as M0.J_2
                layer.u(-(target as W.L0_2).f().toFloat() / 2.0f)
                return Unit
            }
            3 -> {
                // Throws IllegalArgumentException when the holder's vehicle id differs from the
                // target identifier; otherwise the call has no effect.
                val holder = value as CommissionHolder
                require(holder.vehicleId == (target as VehicleIdentifier))
                return Unit
            }
            4 -> {
                val set = value as androidx.collection.f_2
                (target as CheckPointDao).loadCheckPoints(set)
                return Unit
            }
            5 -> {
                val result = value as ErrorResult
                val error = result.error
                // Only an HttpStatusException supplies a code; any other error leaves the result
                // untouched. For example, a 404 returns the same result, while a 410 returns a new
                // ErrorResult holding ResourceGoneException, and the original error is dropped.
                val httpError = if (error is HttpStatusException) error else null
                val code = httpError?.code
                // HTTP 410 Gone is reported as its own error
                return if (code != null && code == 410) {
                    ErrorResult(ResourceGoneException())
                } else {
                    result
                }
            }
            6 -> {
                val viewModel = target as SpinPinsFormViewModel
                // Empties the pins and clears the selected pin while keeping the other ScreenState
                // fields. The cast fails if the view model's state is of another type.
                viewModel.updateState(
                    (viewModel.state as ScreenState).copy(pins = emptyList(), selectedPin = null)
                )
                return Unit
            }
            7 -> {
                (target as SpinPinsLoadViewModel).loadInitialData()
                return Unit
            }
            8 -> {
                val message = MqttLogMessage(4)
                val manager = target as MqttConnectionManager
                // The log message is emitted before connectionJob is set to null.
                logMessage(manager, message)
                manager.connectionJob.set(null)
                return Unit
            }
            // Hands koin.T two calls in order: first a list holding only the context module with
            // true, then appModules with koinApplication.b. The INFO check on the logger decides
            // whether the second call is timed.
            9 -> {
                val koinApplication = value as gw.a_2
                val level = mw.a_2.INFO
                val logger = ao.d_2(level, 0)
                val koin = koinApplication.a
                koin.d = logger
                val application = target as Application
                if ((koin.d as Aa.z0_2).W(level)) {
                    (koin.d as Aa.z0_2).d0(level, "[init] declare Android Context")
                }
                val contextDeclaration = Zv.a_2(application, 0)
                val contextModule = nw.a_2(false)
                contextDeclaration.invoke(contextModule)
                koin.T(listOf(contextModule), true, false)
                val modules = appModules
                val allowOverride = koinApplication.b
                if ((koin.d as Aa.z0_2).W(level)) {
                    val startTime = System.nanoTime()
                    koin.T(modules, allowOverride, false)
                    // Elapsed nanoseconds divided by 1E6 give milliseconds. For example, 2,500,000
                    // ns yields 2.5, which is logged with the size of the ConcurrentHashMap.
                    val durationMs = (System.nanoTime() - startTime) / 1E6
                    val count = ((koin.c as f9.j).c as ConcurrentHashMap<*, *>).size
                    (koin.d as Aa.z0_2).Q(level, "Started " + count + " definitions in " + durationMs + " ms")
                } else {
                    koin.T(modules, allowOverride, false)
                }
                val workerFactory = x4.h_2()
                val koinWorkerFactory = ew.a_2()
                workerFactory.e.add(koinWorkerFactory)
                val configBuilder = i3.b_2(false)
                configBuilder.e = workerFactory
                val configuration = x4.a_2(configBuilder)
                y4.p_2.I(
                    (koin.b as qw.a_2).b.a(null, null, Context::class) as Context,
                    configuration
                )
                return Unit
            }
            10 -> {
                val actionKind = value as ActionKind?
                val style = c.H_2.e
                val activity = target as c.o_2
                // Any kind other than FULL_SCREEN and OVERLAY, including null, applies a fixed
                // opaque-style pair and turns on immersive mode. Those two kinds instead get
                // styles whose colour arguments are 0, and immersive mode is not touched.
                if (actionKind != ActionKind.FULL_SCREEN && actionKind != ActionKind.OVERLAY) {
                    // ThemeUtils.forceDefaults chooses between two fixed style values, and the
                    // same object is passed for both style slots.
                    val barStyle: c.I_2 = if (ThemeUtils.forceDefaults) {
                        c.I_2(-16777216, -16777216, 2, style)
                    } else {
                        c.I_2(-1, -16777216, 1, c.H_2.f)
                    }
                    c.q_2.a(activity, barStyle, barStyle)
                    ServiceScreens.setImmersiveMode(activity.window, true)
                } else {
                    c.q_2.a(activity, c.I_2(0, 0, 2, style), c.I_2(0, 0, 2, style))
                }
                return Unit
            }
            else -> {
                // Every kind outside 0 to 10 lands here. A mistyped kind therefore surfaces as a
                // ClassCastException rather than being silently ignored.
                val layers = value as androidx.collection.l_2
                (target as CompositeRenderDao).fillLayers(layers)
                return Unit
            }
        }
    }
}
