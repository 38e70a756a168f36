/*
 * Serves as one function-reference object for eight view-model actions and chooses among them by
 * kind. Each branch casts the bound receiver, and usually the argument too, to the type its action
 * expects, and every branch returns Unit. A kind that does not match the receiver's real class
 * fails with ClassCastException.
 */
package app.plan.ui

import app.climate4.DashboardViewModel
import app.climate4.GarageViewModel
import app.climate4.ThermostatViewModel
import app.climate3.ClimatePlanViewModel
import app.dispatch5.ConfigLoader
import app.fuelstation.PaymentViewModel
import app.heating.ClimateViewModel
import app.links.LinkViewModel

class ActionRefAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.a_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // Accepts any Number, and toLong truncates fractions, so 2.7 becomes a step of 2.
                val stepSize = (value as Number).toLong()
                (receiver as ClimatePlanViewModel).launchUpdate(stepSize)
                return Unit
            }
            1 -> {
                val shouldRun = value as Boolean
                val viewModel = receiver as ClimateViewModel
                // A true value reloads the data, and a false value flips the toggle instead of
                // clearing it.
                if (shouldRun) {
                    viewModel.loadData()
                } else {
                    viewModel.switchToggle()
                }
                return Unit
            }
            2 -> {
                val url = value as String
                (receiver as LinkViewModel).urlOpener.openUrl(url)
                return Unit
            }
            3 -> {
                // The argument is ignored here. The counter is raised by exactly one through a
                // compare-and-set retry loop.
                val stateFlow = (receiver as ConfigLoader).store.counter
                while (true) {
                    val current = stateFlow.value
                    // The set fails if another thread changed the counter after it was read. The
                    // loop then re-reads and retries, so concurrent increments are never lost.
                    if (stateFlow.compareAndSet(current, current + 1)) {
                        return Unit
                    }
                }
            }
            4 -> {
                val url = value as String
                (receiver as PaymentViewModel).urlOpener.openUrl(url)
                return Unit
            }
            5 -> {
                val powerState = value as Boolean
                (receiver as ThermostatViewModel).setPower(powerState)
                return Unit
            }
            6 -> {
                val isOpen = value as Boolean
                (receiver as GarageViewModel).setEnabled(isOpen)
                return Unit
            }
            else -> {
                // Every kind outside 0 to 6 lands here and targets DashboardViewModel.
                val isEnabled = value as Boolean
                (receiver as DashboardViewModel).setEnabled(isEnabled)
                return Unit
            }
        }
    }
}
