package app.di30

import app.di5.FeatureModule
import app.filter2.FilterItemsViewModel
import app.map.BoundsCollector
import app.map.ClearErrorAction
import app.map.DismissAction
import app.map.EmitJobAction
import app.map.FetchLocationFlow
import app.map.ReadBoundGetter
import app.map.ReadCountGetter
import app.map.ReadFlagGetter
import app.map.ReadItemsGetter
import app.map.ReadStateGetter
import app.map.ResultSink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The built arms of app.di30 ViewModelFactories (left out: its kind 15 cannot infer ListSink's type): the maps
 * section map's view model (kind 0), the accessors it takes (kinds 3, 6, 8-12, 14, 18, 19) and the map screen's
 * gestures flag (kind 7), copied unchanged.
 *
 * Builds the object registered under index, resolving each dependency from the scope.
 */
class ViewModelFactories(val scope: FeatureModule, val index: Int) :
    Function2<Scope, ParametersHolder, Any?> {
    /**
     * Most dependencies are looked up with the qualifier for this module's name, and a few are
     * unqualified.
     */
    override fun invoke(s: Scope, parameters: ParametersHolder): Any? {
        return when (index) {
            // The order of these arguments must match the FilterItemsViewModel constructor,
            // including which ones are unqualified.
            0 -> FilterItemsViewModel(
                s.get(qualifier = getTagFor(scope.name)),
                s.get(qualifier = getTagFor(scope.name)),
                s.get(qualifier = getTagFor(scope.name)),
                s.get(qualifier = getTagFor(scope.name)),
                s.get(),
                s.get(qualifier = getTagFor(scope.name)),
                s.get(qualifier = getTagFor(scope.name)),
                s.get(qualifier = getTagFor(scope.name)),
                s.get(),
                s.get(),
                s.get(qualifier = getTagFor(scope.name)),
                s.get(qualifier = getTagFor(scope.name)),
                s.get(qualifier = getTagFor(scope.name))
            )

            3 -> ResultSink(s.get(qualifier = getTagFor(scope.name)))
            // The first dependency is unqualified and the second uses the module qualifier.
            6 -> FetchLocationFlow(s.get(), s.get(qualifier = getTagFor(scope.name)))
            7 -> ReadFlagGetter(s.get(qualifier = getTagFor(scope.name)))
            8 -> ReadStateGetter(s.get(qualifier = getTagFor(scope.name)))
            9 -> ReadItemsGetter(s.get(qualifier = getTagFor(scope.name)))
            10 -> ReadBoundGetter(s.get(qualifier = getTagFor(scope.name)))
            11 -> ReadCountGetter(s.get(qualifier = getTagFor(scope.name)))
            12 -> DismissAction(s.get(qualifier = getTagFor(scope.name)))
            14 -> EmitJobAction(s.get(qualifier = getTagFor(scope.name)))
            18 -> ClearErrorAction(s.get(qualifier = getTagFor(scope.name)))
            else -> BoundsCollector(s.get(qualifier = getTagFor(scope.name)))
        }
    }
}
