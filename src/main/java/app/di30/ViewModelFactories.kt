/*
 * A Koin definition function that builds one of twenty objects, chosen by index. Indexes 0 to 18
 * each map to one type, and any other index, including a negative one, builds a BoundsCollector.
 * Constructor arguments come from the Koin Scope s. Most of them are looked up with the qualifier
 * from getTagFor(scope.name), where scope is the FeatureModule rather than the Koin scope.
 */
package app.di30

import app.di5.FeatureModule
import app.filter2.FilterItemsViewModel
import app.map.BoundsCollector
import app.map.ClearErrorAction
import app.map.DismissAction
import app.map.EmitJobAction
import app.map.EmitListAction
import app.map.EmitListState
import app.map.EmitStateAction
import app.map.EmitStatusAction
import app.map.EmitUnitFlow
import app.map.FetchLocationFlow
import app.map.ListSink
import app.map.ReadBoundGetter
import app.map.ReadCountGetter
import app.map.ReadFlagGetter
import app.map.ReadItemsGetter
import app.map.ReadOwnerGetter
import app.map.ReadStateGetter
import app.map.ReloadAction
import app.map.ResultSink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelFactories(val scope: FeatureModule, val index: Int) :
    Function2<Scope, ParametersHolder, Any?> {
    /**
     * Each s.get takes its type from the constructor parameter in that position. Reordering a
     * constructor's parameters therefore changes which definition is requested. An unqualified get
     * resolves the default definition of that type.
     */
    override fun invoke(s: Scope, parameters: ParametersHolder): Any? {
        return when (index) {
            // FilterItemsViewModel takes 13 arguments. Positions 5, 9 and 10 are resolved without
            // a qualifier, and the other positions use the module's tag.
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

            // Indexes 1 to 18 each build a class from one argument resolved with the module's tag,
            // except index 6.
            1 -> EmitStateAction(s.get(qualifier = getTagFor(scope.name)))
            2 -> ReloadAction(s.get(qualifier = getTagFor(scope.name)))
            3 -> ResultSink(s.get(qualifier = getTagFor(scope.name)))
            4 -> EmitStatusAction(s.get(qualifier = getTagFor(scope.name)))
            5 -> ReadOwnerGetter(s.get(qualifier = getTagFor(scope.name)))
            // FetchLocationFlow is the only one of these with two arguments. Its first argument is
            // unqualified, and its second uses the module's tag.
            6 -> FetchLocationFlow(s.get(), s.get(qualifier = getTagFor(scope.name)))
            7 -> ReadFlagGetter(s.get(qualifier = getTagFor(scope.name)))
            8 -> ReadStateGetter(s.get(qualifier = getTagFor(scope.name)))
            9 -> ReadItemsGetter(s.get(qualifier = getTagFor(scope.name)))
            10 -> ReadBoundGetter(s.get(qualifier = getTagFor(scope.name)))
            11 -> ReadCountGetter(s.get(qualifier = getTagFor(scope.name)))
            12 -> DismissAction(s.get(qualifier = getTagFor(scope.name)))
            13 -> EmitUnitFlow(s.get(qualifier = getTagFor(scope.name)))
            14 -> EmitJobAction(s.get(qualifier = getTagFor(scope.name)))
            15 -> ListSink<Any?>(s.get(qualifier = getTagFor(scope.name)))
            16 -> EmitListAction(s.get(qualifier = getTagFor(scope.name)))
            17 -> EmitListState(s.get(qualifier = getTagFor(scope.name)))
            18 -> ClearErrorAction(s.get(qualifier = getTagFor(scope.name)))
            else -> BoundsCollector(s.get(qualifier = getTagFor(scope.name)))
        }
    }
}
