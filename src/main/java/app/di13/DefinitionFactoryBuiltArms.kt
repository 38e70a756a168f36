package app.di13

import app.cards.ApiRouteF
import app.cards.ApiRouteN
import app.cards.ApiRouteO
import app.cards.ApiRouteP
import app.cards.ApiRouteQ
import app.cards.ApiRouteS
import app.cards.ApiRouteT
import app.cards.ApiRouteU
import app.cards.ApiRouteY
import app.coroutine2.CountryResolver
import app.coroutine2.CountryValidator
import app.dispatch5.AccountViewModel
import app.dispatch5.ListViewModel
import app.dispatch5.ProfileViewModel
import app.dispatch5.ReviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.servicedetail.Catalog
import app.servicedetail.ServiceRefreshFactory
import app.servicedetail.ServiceRefreshFlow
import app.servicedetail.ServiceSaveFlow
import app.servicedetail.ServiceValidationFlow
import app.servicedetail.UserProfileSource
import app.servicedetail.VehicleRequestService
import kotlin.jvm.internal.Lambda

/*
 * The definitions of DefinitionFactory that the Koin modules register (DefinitionFactory.kt holds the whole R8-merged
 * class, left out of the build: its other kinds build dependencies over classes that exist nowhere, and no module
 * registers them): 11-16, 18, 20-24 and the default, as app.di.modules5.DiDefinitionLambda registers them. Any other
 * kind up to the last numbered one throws IllegalStateException.
 */
/**
 * One class stands in for many dependency definitions: each instance carries a fixed kind, and
 * invoke builds the matching type from the scope. Kinds are matched exactly, so renumbering a case
 * changes what every instance built with that number produces.
 */
class DefinitionFactory(arity: Int, private val kind: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    /**
     * Every constructor argument comes from an untyped p1.get(), so each one is resolved by the
     * type expected at its position. Reordering a constructor's parameters changes which
     * dependency is looked up, not just where it lands. The parameter values in p2 are never read.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (kind) {
        11 -> AccountViewModel(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
        )
        12 -> ListViewModel(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
        )
        13 -> ReviewViewModel(
            p1.get(),
            p1.get(),
            p1.get(),
        )
        14 -> ProfileViewModel(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
        )
        15 -> CountryValidator(
            p1.get(),
            p1.get(),
            p1.get(),
        )
        16 -> CountryResolver(
            p1.get(),
            p1.get(),
        )
        18 -> ServiceValidationFlow(
            p1.get(),
            p1.get(),
        )
        20 -> VehicleRequestService(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
        )
        21 -> ServiceSaveFlow(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
        )
        22 -> ServiceRefreshFactory(
            p1.get(),
            p1.get(),
            p1.get(),
        )
        23 -> ServiceRefreshFlow(
            p1.get(),
            p1.get(),
            p1.get(),
        )
        24 -> UserProfileSource(
            p1.get(),
        )
        in 0..28 -> throw IllegalStateException("DefinitionFactory has no arm for kind $kind")
        else -> Catalog(
            p1.get(),
        )
    }
}
