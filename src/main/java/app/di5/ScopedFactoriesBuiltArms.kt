package app.di5

import app.parking3.GasStationViewModel
import app.parking3.PaidParkingViewModel
import app.parking3.PaymentViewModel
import app.places.ChargingFlowAction
import app.places.CurrentPlaceUseCase
import app.places.FilterAction
import app.places.PlaceSearchUseCase
import app.ui10.EventTrackers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * ScopedFactories.kt without its kind 3 (left out of the build: PlaceCategoryUseCase exists nowhere, and the modules
 * register kind 7 only); every other kind is the same as there.
 */
/** Builds the [index]-th scoped definition of [owner]; owner-specific dependencies are resolved under its qualifier. */
class ScopedFactories(
  private val owner: FeatureModule,
  private val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
  /**
   * The index selects the definition; any value above 6, including a negative one, builds
   * PlaceSearchUseCase.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
    // Only the first argument is looked up under the owner's qualifier; the other three resolve as
    // unqualified definitions shared across owners.
    0 -> PaymentViewModel(scope.get(EventTrackers.tagFor(owner.name)), scope.get(), scope.get(), scope.get())
    1 -> PaidParkingViewModel(scope.get(EventTrackers.tagFor(owner.name)), scope.get(EventTrackers.tagFor(owner.name)))
    2 -> GasStationViewModel(scope.get(EventTrackers.tagFor(owner.name)), scope.get(EventTrackers.tagFor(owner.name)))
    // Kind 3 (app.places.PlaceCategoryUseCase over four lookups, the third under the owner's qualifier) is built by no
    // caller, and PlaceCategoryUseCase exists nowhere (ScopedFactories.kt).
    3 -> throw IllegalStateException("ScopedFactories arm 3 left out")
    4 -> CurrentPlaceUseCase(scope.get(EventTrackers.tagFor(owner.name)))
    5 -> FilterAction(scope.get(EventTrackers.tagFor(owner.name)))
    6 -> ChargingFlowAction(scope.get(EventTrackers.tagFor(owner.name)))
    else -> PlaceSearchUseCase(scope.get(EventTrackers.tagFor(owner.name)))
  }
}
