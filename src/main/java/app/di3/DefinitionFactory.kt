/*
 * Maps an integer id to one constructor call, so a single class serves as the builder for many
 * Koin definitions. Koin calls invoke with the current Scope and ParametersHolder, and invoke
 * forwards both to build. build switches on the id fixed at construction and fetches each
 * constructor argument with scope.get. Fetching an argument can in turn resolve other types that
 * arms here construct, so one request can walk through several arms. No arm reads the
 * ParametersHolder, so all inputs come from the scope.
 */
package app.di3

import app.action.ReadBAction
import app.action3.ListenerInvoker
import app.booking.BookServiceNavigation
import app.booking.BookServiceRequest
import app.booking.BookingDetailProvider
import app.booking.BookingFlowFactory
import app.booking.BookingHistoryFetcher
import app.booking.BookingHistoryProvider
import app.booking.BookingLookup
import app.booking.BookingNavigator
import app.booking.BookingRequestAction
import app.booking.BookingStateMapper
import app.booking.CountryMatchCheck
import app.booking.MapRouteDetailAction
import app.booking.MapSearchDetailAction
import app.booking.MileageLookup
import app.booking.PendingFlagClearer
import app.booking.RegionResources
import app.booking.SearchServiceNavigation
import app.booking.SearchServiceRequest
import app.booking.ServiceBookingDetailAction
import app.booking.ServiceBookingFlow
import app.booking.ServiceDashboardNavigation
import app.booking.ServiceDetailLoadAction
import app.booking.ServiceDialogShownAction
import app.booking.ServiceDueCheck
import app.booking.ServiceStateProvider
import app.booking.SessionCloser
import app.booking.VehicleTypeProvider
import app.certificate.update.AnalyticsTracker
import app.events6.EventEmitter
import app.flow5.ExperimentFlags
import app.flow6.SourceLoadAction
import app.holder.SettingsContainer
import pages.ImageViewerViewModel
import app.maintenance.ScreenDependencies
import app.places.StateEmitAction
import app.preview.PreviewHost
import app.preview.ReadPreviewAction
import app.preview.SetPreviewAction
import app.preview.ShowImagesPreviewAction
import app.resources.StringResource
import app.route.importer.RouteDataFetcher
import app.servicedetail.Catalog
import app.servicedetail.ProfileStore
import teldatro.ServiceDetailViewModel
import app.servicedetail.ServiceDetailIdSource
import app.servicedetail.ServiceDataSource as ServiceDetailLoader
import app.servicedetail.ServiceRefreshFlow
import app.session2.NonceSupplier
import app.account2.AccountFetcher
import app.userprofile.ObserveValidityAction
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

// Builds the dependency selected by id, resolving its constructor arguments from the scope.
class DefinitionFactory(
    arity: Int,
    @JvmField val id: Int
) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {

    /**
     * Every arm of build ends in a constructor call, so the non-null assertion holds. The
     * assertion is needed only because build is declared to return Any? while this function
     * returns Any.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = build(scope, parametersHolder)!!

    /** The instance of this factory's id (the arms below); [invoke] hands it to Koin, which takes no null. */
    fun build(scope: Scope, parametersHolder: ParametersHolder): Any? =
        when (id) {
            // The ReadPreviewAction built here is the first argument that arm 2 requests from the
            // scope.
            0 -> ReadPreviewAction(
                scope.get<SettingsContainer>()
            )

            1 -> ShowImagesPreviewAction(
                scope.get<PreviewHost>(),
                scope.get<SetPreviewAction>()
            )

            // The five arguments are fetched in order. If any type has no definition in the scope,
            // Koin's get throws and no view model is created.
            2 -> ImageViewerViewModel(
                scope.get<ReadPreviewAction>(),
                scope.get<ListenerInvoker>(),
                scope.get<ExperimentFlags>(),
                scope.get<NonceSupplier>(),
                scope.get<StringResource>()
            )

            3 -> MapRouteDetailAction(
                mapRouteRepository = scope.get<RouteDataFetcher>(),
                navigator = scope.get<BookingNavigator>()
            )

            // ServiceDetailLoader is the import alias of ServiceDataSource, the type arm 20
            // constructs. MileageLookup is the type arm 8 constructs.
            4 -> BookingFlowFactory(
                scope.get<ServiceDetailLoader>(),
                scope.get<MileageLookup>(),
                scope.get<SourceLoadAction>(),
                scope.get<ScreenDependencies>(),
                scope.get<EventEmitter>()
            )

            5 -> BookingRequestAction(
                scope.get<ScreenDependencies>(),
                scope.get<ReadBAction>()
            )

            6 -> BookingLookup(
                screenDependencies = scope.get<ScreenDependencies>(),
                vehicleProducer = scope.get<ReadBAction>()
            )

            // This arm takes no dependencies, and arm 14 is the only other such arm, so neither
            // touches the scope.
            7 -> RegionResources()

            8 -> MileageLookup(
                vehicleRepository = scope.get<ServiceRefreshFlow>()
            )

            // As an example, id 9 needs a BookingHistoryFetcher, which arm 18 builds from a
            // ProfileStore. It also needs a ServiceDetailLoader, which arm 20 builds from a
            // ServiceRefreshFlow.
            9 -> CountryMatchCheck(
                vehicleLookup = scope.get<BookingHistoryFetcher>(),
                countryLookup = scope.get<ServiceDetailLoader>()
            )

            10 -> SessionCloser(
                scope.get<ProfileStore>()
            )

            // ProfileStore is the shared argument of arms 10 to 12, 15, 17 to 19, 21 and 22, each
            // of which gets it from the scope.
            11 -> ServiceBookingFlow(
                scope.get<ScreenDependencies>(),
                scope.get<ProfileStore>(),
                scope.get<AccountFetcher>()
            )

            12 -> ServiceStateProvider(
                scope.get<ProfileStore>()
            )

            13 -> BookServiceRequest(
                scope.get<BookingNavigator>()
            )

            14 -> VehicleTypeProvider()

            15 -> PendingFlagClearer(
                scope.get<ProfileStore>()
            )

            // The clock parameter receives the scope's ServiceDetailViewModel, which is the same
            // type that arm 25 passes as bookingSource.
            16 -> ServiceDueCheck(
                clock = scope.get<ServiceDetailViewModel>()
            )

            17 -> ServiceDialogShownAction(
                preferencesStore = scope.get<ProfileStore>()
            )

            18 -> BookingHistoryFetcher(
                scope.get<ProfileStore>()
            )

            19 -> ServiceDetailLoadAction(
                serviceDetailIdSource = scope.get<ServiceDetailIdSource>(),
                serviceDetailRepository = scope.get<ProfileStore>(),
                serviceDetailStore = scope.get<ScreenDependencies>()
            )

            // The alias means this constructs app.servicedetail.ServiceDataSource, wrapping the
            // scope's ServiceRefreshFlow as its source.
            20 -> ServiceDetailLoader(
                source = scope.get<ServiceRefreshFlow>()
            )

            21 -> BookingHistoryProvider(
                scope.get<ProfileStore>()
            )

            22 -> ServiceBookingDetailAction(
                navigator = scope.get<BookingNavigator>(),
                bookingStore = scope.get<ProfileStore>()
            )

            23 -> MapSearchDetailAction(
                navigator = scope.get<BookingNavigator>(),
                stateEmitAction = scope.get<StateEmitAction>()
            )

            24 -> SearchServiceRequest(
                scope.get<BookingNavigator>()
            )

            25 -> BookingDetailProvider(
                bookingSource = scope.get<ServiceDetailViewModel>()
            )

            // ServiceRefreshFlow, MileageLookup and SourceLoadAction also appear in arms 4, 8 and
            // 20. A scope that serves this arm therefore serves most of their needs too.
            26 -> BookingStateMapper(
                scope.get<AnalyticsTracker>(),
                scope.get<ServiceRefreshFlow>(),
                scope.get<MileageLookup>(),
                scope.get<SourceLoadAction>(),
                scope.get<ObserveValidityAction>()
            )

            27 -> ServiceDashboardNavigation(
                scope.get<BookingNavigator>()
            )

            // This is the last explicit id. Any other value, whether negative or above 28, falls
            // to the else branch and yields a BookServiceNavigation.
            28 -> SearchServiceNavigation(
                scope.get<Catalog>(),
                scope.get<BookingNavigator>()
            )

            else -> BookServiceNavigation(
                scope.get<BookingNavigator>()
            )
        }
}
