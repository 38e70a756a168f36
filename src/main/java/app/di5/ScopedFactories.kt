/*
 * Creates scoped feature objects for the FeatureModule passed in, and the fixed index picks the
 * type. Where a dependency must belong to that owner, it is resolved under the qualifier
 * EventTrackers.tagFor(owner.name). That lets several owners register different instances of the
 * same type, each receiving its own. Unqualified gets share the default definition. Any index
 * other than 0 to 6 builds PlaceSearchUseCase.
 */
package app.di5

import app.parking3.GasStationViewModel
import app.parking3.PaidParkingViewModel
import app.parking3.PaymentViewModel
import app.places.ChargingFlowAction
import app.places.CurrentPlaceUseCase
import app.places.FilterAction
import app.places.PlaceCategoryUseCase
import app.places.PlaceSearchUseCase
import app.ui10.EventTrackers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the [index]-th scoped definition of [owner]; owner-specific dependencies are resolved under its qualifier. */
class ScopedFactories(
  private val owner: FeatureModule,
  private val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
    // Only the first argument is owner-qualified; the other three come from the default,
    // unqualified definitions.
    0 -> PaymentViewModel(scope.get(EventTrackers.tagFor(owner.name)), scope.get(), scope.get(), scope.get())
    1 -> PaidParkingViewModel(scope.get(EventTrackers.tagFor(owner.name)), scope.get(EventTrackers.tagFor(owner.name)))
    2 -> GasStationViewModel(scope.get(EventTrackers.tagFor(owner.name)), scope.get(EventTrackers.tagFor(owner.name)))
    // Here the third argument is the owner-qualified one, so reordering the constructor's
    // parameters means moving the qualifier with them.
    3 -> PlaceCategoryUseCase(scope.get(), scope.get(), scope.get(EventTrackers.tagFor(owner.name)), scope.get())
    4 -> CurrentPlaceUseCase(scope.get(EventTrackers.tagFor(owner.name)))
    5 -> FilterAction(scope.get(EventTrackers.tagFor(owner.name)))
    6 -> ChargingFlowAction(scope.get(EventTrackers.tagFor(owner.name)))
    else -> PlaceSearchUseCase(scope.get(EventTrackers.tagFor(owner.name)))
  }
}
