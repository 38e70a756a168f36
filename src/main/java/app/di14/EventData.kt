package app.di14

import app.account2.AccountFetcher
import app.account2.HolderAction
import app.account2.SessionFactoryAction
import app.account2.UserNameFetcher
import app.cache2.AppContext
import app.checkout.DataValidityObserver
import app.checkout.ItemDataSource
import app.checkout.ObservedStateFactory
import app.checkout.SelectedProductFlowFactory
import app.checkout.SelectedProductProvider
import app.checkout.SelectedProductSetter
import app.checkout.SelectionWriter
import app.checkout.StateSourceFactory
import app.coroutine2.CountryValidator
import app.data2.PreferencesRepository
import app.delivery.FlowProvider
import app.demo.VehicleRefreshAction
import org.koin.core.parameter.ParametersHolder
import app.payment.summary.ShareLinkBuilder
import app.payment.summary.SummaryCollector
import app.payment.summary.SummaryValueGetter
import app.servicedetail.ProfileAdapter
import app.servicedetail.ProfileGateway
import app.servicedetail.ProfileStore
import app.servicedetail.ServiceActionFactory
import app.servicedetail.UserProfileSource
import app.shop.loyalty.AuthContext
import app.state6.ScreenState
import app.subscriptions.flow.ActionHost
import app.subscriptions.flow.ClearAction
import app.subscriptions.flow.ConsentCareAction
import app.subscriptions.flow.DashboardAction
import app.subscriptions.flow.DataServicesAction
import app.subscriptions.flow.FlowBuilder
import app.subscriptions.flow.LegalInformationAction
import app.subscriptions.flow.ProductDetailAction
import app.subscriptions.flow.ResetAction
import app.subscriptions.flow.SearchState
import app.subscriptions.flow.SubscriptionEligibilityCheck
import app.subscriptions.flow.ValueBGetter
import app.subscriptions.flow.ValueCGetter
import org.koin.core.scope.Scope
import app.certificate.update.AnalyticsTracker
import teldatro.ResultStore
import teldatro.ServiceDetailViewModel
import app.ui.preview.ExtendLicenseUrls
import app.vehicle.model.VehicleHolder
import app.vehicle2.ToggleAction
import kotlin.jvm.internal.Lambda

// Shared definition lambda for the DI module; id selects which instance to build.
class EventData(arity: Int, private val id: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {

    /**
     * Builds the instance for this definition's id. The parameters argument is never read, and
     * every dependency is resolved from scope with no qualifier and no extra parameters. Each call
     * returns a new object, so any sharing of instances is decided by how the definition is
     * registered, not here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The ids must match the order in which the module registers its definitions. Renumbering
        // a case, or inserting one in the middle, changes which type each registered definition
        // builds.
        return when (id) {
            0 -> {
                val store = scope.get<ProfileStore>(null, null)
                ProfileAdapter(
                    store
                )
            }
            1 -> {
                val store = scope.get<ProfileStore>(null, null)
                ProfileGateway(
                    store
                )
            }
            2 -> {
                val resultStore = scope.get<ResultStore>(null, null)
                val profileStore = scope.get<ProfileStore>(null, null)
                val accountFetcher = scope.get<AccountFetcher>(null, null)
                ServiceActionFactory(
                    resultStore,
                    profileStore,
                    accountFetcher
                )
            }
            // The constructor here takes its arguments by position, unlike the other cases, so the
            // order preferencesRepository, appContext, secondAppContext must match the
            // constructor's parameter order.
            3 -> {
                val preferencesRepository = scope.get<PreferencesRepository>(null, null)
                val appContext = scope.get<AppContext>(null, null)
                // AppContext is resolved twice with the same type and no qualifier. Whether both
                // arguments end up as the same object depends on how AppContext is registered in
                // the scope.
                val secondAppContext = scope.get<AppContext>(null, null)
                ServiceDetailViewModel(
                    preferencesRepository,
                    appContext,
                    secondAppContext
                )
            }
            // Cases 6, 13 to 16, 21, 22 and 23 all take an ActionHost from the scope. A single
            // ActionHost registration serves every one of these actions.
            6 -> {
                val actionHost = scope.get<ActionHost>(null, null)
                val userProfileSource = scope.get<UserProfileSource>(null, null)
                DashboardAction(
                    actionHost,
                    userProfileSource
                )
            }
            7 -> {
                val authContext = scope.get<AuthContext>(null, null)
                val holderAction = scope.get<HolderAction>(null, null)
                StateSourceFactory(
                    authContext = authContext,
                    holderAction = holderAction
                )
            }
            8 -> {
                val authContext = scope.get<AuthContext>(null, null)
                val itemDataSource = scope.get<ItemDataSource>(null, null)
                ObservedStateFactory(
                    authContext = authContext,
                    itemDataSource = itemDataSource
                )
            }
            // Cases 8, 9, 10, 12 and 17 all depend on ItemDataSource being resolvable from the
            // scope.
            9 -> {
                val itemDataSource = scope.get<ItemDataSource>(null, null)
                SelectedProductProvider(
                    itemDataSource = itemDataSource
                )
            }
            10 -> {
                val itemDataSource = scope.get<ItemDataSource>(null, null)
                SelectedProductFlowFactory(
                    itemDataSource = itemDataSource
                )
            }
            11 -> {
                val userNameFetcher = scope.get<UserNameFetcher>(null, null)
                SubscriptionEligibilityCheck(
                    eligibilitySource = userNameFetcher
                )
            }
            // Asks the scope for ObservedStateFactory, the type that case 8 builds. That type has
            // to be resolvable in the same scope.
            12 -> {
                val itemDataSource = scope.get<ItemDataSource>(null, null)
                val observedStateFactory = scope.get<ObservedStateFactory>(null, null)
                DataValidityObserver(
                    itemDataSource = itemDataSource,
                    observedStateFactory = observedStateFactory
                )
            }
            13 -> {
                val actionHost = scope.get<ActionHost>(null, null)
                LegalInformationAction(
                    actionHost
                )
            }
            14 -> {
                val actionHost = scope.get<ActionHost>(null, null)
                ProductDetailAction(
                    actionHost
                )
            }
            15 -> {
                val actionHost = scope.get<ActionHost>(null, null)
                ConsentCareAction(
                    actionHost
                )
            }
            16 -> {
                val actionHost = scope.get<ActionHost>(null, null)
                DataServicesAction(
                    actionHost
                )
            }
            17 -> {
                val itemDataSource = scope.get<ItemDataSource>(null, null)
                SelectedProductSetter(
                    itemDataSource = itemDataSource
                )
            }
            // Cases 18, 19, 22, 27, 28 and the else branch all read SearchState from the scope, so
            // each of these types depends on that registration.
            18 -> {
                val searchState = scope.get<SearchState>(null, null)
                SelectionWriter(
                    searchState = searchState
                )
            }
            19 -> {
                val searchState = scope.get<SearchState>(null, null)
                ValueCGetter(
                    searchState
                )
            }
            // Asks the scope for ObservedStateFactory, the type that case 8 builds, together with
            // UserNameFetcher and FlowProvider.
            20 -> {
                val userNameFetcher = scope.get<UserNameFetcher>(null, null)
                val flowProvider = scope.get<FlowProvider>(null, null)
                val observedStateFactory = scope.get<ObservedStateFactory>(null, null)
                FlowBuilder(
                    userNameFetcher,
                    flowProvider,
                    observedStateFactory
                )
            }
            21 -> {
                val actionHost = scope.get<ActionHost>(null, null)
                ResetAction(
                    actionHost
                )
            }
            23 -> {
                val actionHost = scope.get<ActionHost>(null, null)
                ClearAction(
                    actionHost
                )
            }
            24 -> {
                val vehicleHolder = scope.get<VehicleHolder>(null, null)
                val accountFetcher = scope.get<AccountFetcher>(null, null)
                ToggleAction(
                    vehicleHolder,
                    accountFetcher
                )
            }
            25 -> {
                val analyticsTracker = scope.get<AnalyticsTracker>(null, null)
                val accountFetcher = scope.get<AccountFetcher>(null, null)
                val screenState = scope.get<ScreenState>(null, null)
                ShareLinkBuilder(
                    sourceProvider = analyticsTracker,
                    tokenProvider = accountFetcher,
                    urlProvider = screenState
                )
            }
            // This is the only case that reads nothing from the scope. ExtendLicenseUrls is built
            // with no arguments.
            26 -> {
                ExtendLicenseUrls()
            }
            27 -> {
                val searchState = scope.get<SearchState>(null, null)
                SummaryCollector(
                    searchState
                )
            }
            28 -> {
                val searchState = scope.get<SearchState>(null, null)
                ValueBGetter(
                    searchState
                )
            }
            else -> {
                val searchState = scope.get<SearchState>(null, null)
                SummaryValueGetter(
                    searchState
                )
            }
        }
    }
}
