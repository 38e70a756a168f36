package app.fuel.form

import app.feature.report.TripStatisticsViewModel
import java.util.Locale
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference that forwards its single argument to a view model callback, selected by
 * [kind]: the kinds that callers build. 5 (`app.ui9.VehicleScreens`) is the vehicle edit screen's
 * `TripStatisticsViewModel.onLicensePlateChange(String)`. The original, left out of the build, also
 * holds kinds 0-4 and 6-28 and a default (feedback form, map banners, fuel prices, trip statistics),
 * which no caller builds.
 */
class FormFunctionAdapter(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        5 -> {
            val plate = arg as String
            val viewModel = this.receiver as TripStatisticsViewModel
            // A plate holding a forbidden character (or longer than 9 characters) is dropped
            // silently: the state keeps the previous plate rather than showing an error.
            if (viewModel.forbiddenChecks.hasNoForbiddenSubstrings(plate)) {
                viewModel.updateState(viewModel.currentState().copy(licensePlate = plate.uppercase(Locale.ROOT)))
            }
            Unit
        }
        else -> throw IllegalStateException("arm $kind left out")
    }
}
