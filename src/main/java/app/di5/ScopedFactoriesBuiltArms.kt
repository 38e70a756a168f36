package app.di5

import app.places.PlaceSearchUseCase
import app.ui10.EventTrackers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definitions of [ScopedFactories] that its callers build, copied from the original file (app/di5/ScopedFactories.kt,
 * left out of the build: its index 3 builds app.places.PlaceCategoryUseCase, declared nowhere). The one caller
 * (app.modules2.ModuleInitializer) registers index 7, the POI picker map's PlaceSearchUseCase; indexes 0 to 6 throw.
 */
class ScopedFactories(
  private val owner: FeatureModule,
  private val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
  /**
   * The index selects the definition; any value above 6 builds PlaceSearchUseCase.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
    in 0..6 -> throw IllegalStateException("ScopedFactories index $index left out")
    else -> PlaceSearchUseCase(scope.get(EventTrackers.tagFor(owner.name)))
  }
}
