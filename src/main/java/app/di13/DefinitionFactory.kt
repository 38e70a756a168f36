/*
 * Builds objects for Koin dependency injection. A single factory class covers many definitions,
 * and its constructor's kind number picks which type one instance builds. Koin calls invoke with
 * the requesting scope, and invoke builds the chosen type by pulling each constructor argument out
 * of that scope.
 */
package app.di13

import app.api.requests.ApiRequests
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
import app.dispatch5.ReviewViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.servicedetail.Catalog
import app.servicedetail.ServiceDetailCache
import app.servicedetail.ServiceDetailMapper
import app.servicedetail.ServiceDetailPresenter
import app.servicedetail.ServiceHistoryLoader
import app.servicedetail.ServiceProfileLoader
import app.servicedetail.ServiceRefreshFactory
import app.servicedetail.ServiceRefreshFlow
import app.servicedetail.ServiceSaveFlow
import app.servicedetail.ServiceValidationFlow
import app.servicedetail.UserProfileSource
import app.servicedetail.VehicleRequestService
import app.ui.wizard.WizardViewModel
import kotlin.jvm.internal.Lambda

/**
 * Each instance is fixed to one kind for its whole life, so the same instance always builds the
 * same type. The arity value is passed on to the Lambda base class unchanged.
 */
class DefinitionFactory(arity: Int, private val kind: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    /**
     * Each p1.get() resolves its type from the constructor parameter it fills, so argument order
     * follows the constructor signature. For example, kind 12 makes four lookups in the order of
     * ListViewModel's four parameters. If the scope has no definition for a needed type, Koin
     * throws and no object is returned.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (kind) {
        0 -> ApiRouteS(
            p1.get(),
        )
        1 -> ApiRouteF(
            p1.get(),
        )
        2 -> ApiRouteN(
            p1.get(),
        )
        3 -> ApiRouteO(
            p1.get(),
        )
        4 -> ApiRouteP(
            p1.get(),
        )
        5 -> ApiRouteU(
            p1.get(),
        )
        6 -> ApiRouteT(
            p1.get(),
        )
        7 -> ApiRouteQ(
            p1.get(),
        )
        8 -> ApiRouteY(
            p1.get(),
        )
        // ApiRequests takes no constructor arguments, so this branch makes no scope lookups.
        9 -> ApiRequests(
        )
        // This branch makes the most lookups, with ten resolved arguments. Any one missing
        // definition fails the whole build.
        10 -> ReviewViewModel2(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
        )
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
        17 -> WizardViewModel(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
        )
        18 -> ServiceValidationFlow(
            p1.get(),
            p1.get(),
        )
        19 -> ServiceProfileLoader(
            p1.get(),
        )
        // These services resolve their collaborators from the same scope on each call.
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
        25 -> ServiceHistoryLoader(
            p1.get(),
        )
        26 -> ServiceDetailMapper(
            p1.get(),
        )
        27 -> ServiceDetailCache(
            p1.get(),
        )
        // Any kind outside 0 to 28, such as 29 or -1, falls through to the else branch below and
        // builds a Catalog.
        28 -> ServiceDetailPresenter(
            p1.get(),
        )
        else -> Catalog(
            p1.get(),
        )
    }
}
