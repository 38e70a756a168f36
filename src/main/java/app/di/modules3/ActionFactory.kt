package app.di.modules3

import android.app.KeyguardManager
import android.content.Context
import android.content.SharedPreferences
import app.airconditioning.AirConditioningRemoteDataSource
import app.analytics.AnalyticsTracker
import app.api.ApiProvider
import app.auth2.AuthInterceptor
import app.auth.token.TokenStore
import app.charging.ChargingStatusProvider
import app.connectivity.ConnectivityObserver
import app.datastore.PreferenceStoreFactory
import app.datastore.handlers.CorruptionHandler
import app.datastore.migration.PreferencesMigration
import app.dealer.DealerFeature
import app.dealer.data.DealerRepository
import app.dealer.ui.DealerViewModel
import app.departure.DepartureTimerFormatter
import app.departure.DepartureTimerUpdater
import app.departure.DepartureTimerValidator
import app.departure.DepartureTimersRepository
import app.di7.DefinitionProvider as ScopedLambda
import org.koin.core.qualifier.named as qualifierOf
import org.koin.core.parameter.ParametersHolder
import app.di.providers.ScopedProvider
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import app.documentlist.DocumentListRequest
import app.documents.DocumentFileRequest
import app.documents.DocumentPreviewRequest
import app.documents.DocumentRequest
import app.errors.ApiErrorHandler
import app.featureflags.FeatureFlags
import app.garage.domain.ActivateVehicleUseCase
import app.garage.domain.AddVehicleUseCase
import app.garage.domain.DeleteVehicleUseCase
import app.garage.domain.GetRenderUseCase
import app.garage.domain.GetVehicleDetailUseCase
import app.garage.domain.GetVehicleImageUseCase
import app.garage.domain.ObserveCapabilitiesUseCase
import app.garage.domain.ObserveChargingUseCase
import app.garage.domain.ObserveClimateUseCase
import app.garage.domain.ObserveConnectionStateUseCase
import app.garage.domain.ObserveGuestModeUseCase
import app.garage.domain.ObserveLicensePlateUseCase
import app.garage.domain.ObserveLockStateUseCase
import app.garage.domain.ObserveMileageUseCase
import app.garage.domain.ObserveOrdersUseCase
import app.garage.domain.ObserveParkingPositionUseCase
import app.garage.domain.ObserveRangeUseCase
import app.garage.domain.ObserveSelectedVehicleUseCase
import app.garage.domain.ObserveServiceIntervalUseCase
import app.garage.domain.ObserveVehicleStatusUseCase
import app.garage.domain.ObserveVehiclesUseCase
import app.garage.domain.ObserveWarningsUseCase
import app.garage.domain.RefreshVehiclesUseCase
import app.garage.domain.RenameVehicleUseCase
import app.garage.domain.SaveVehicleNameUseCase
import app.garage.domain.SelectVehicleUseCase
import app.garage.domain.ShareVehicleUseCase
import app.garage.domain.UpdateLicensePlateUseCase
import app.garage.ui.GarageViewModel
import app.garage.ui.VehicleDetailViewModel
import app.garage.ui.VehicleListViewModel
import app.home.HomeViewModel
import app.home.data.HomeRepository
import app.http.createHttpClient
import app.identity.RandomIdGenerator
import app.image.DefaultImageLoader
import app.image.ImageLoader
import app.image.ImageLoaderBuilder
import app.links.LinkOpener
import app.links.LinkResolver
import app.locator.ServiceLocatorAlias
import app.loyalty.LoyaltyRemoteDataSource
import app.loyaltyprogram.LoyaltyRewardsRemoteDataSource
import app.mapping.ResponseMapper
import androidx.navigation.NavController
import app.network.ApiCallExecutor
import app.notifications.NotificationPermissionState
import app.onboarding.OnboardingRepository
import app.onboarding.OnboardingTracker
import app.permissions.PermissionRequestTracker
import app.permissions.PermissionStatusProvider
import app.platform.androidContext
import app.preferences.MigrationAction
import app.preferences.MigrationCheck
import app.preferences.PreferencesHolder
import app.preferences.SettingsRepository
import app.preferences.supply.PreferencesSupplier
import app.loyalty.ProfileViewModel
import app.provider.ProviderAdapterAlias
import app.provider.ProviderForwarderAlias
import app.rating.RatingPrompt
import app.request.RequestContext
import app.selection.SelectedVehicleRepository
import app.session.SessionHolder
import app.settings.SettingsDefaults
import app.settings.SettingsSerializer
import app.user.ConsentsRemoteDataSource
import app.user.UserRemoteDataSource
import app.vehicle.VehicleAccessRemoteDataSource
import app.vehicle.VehicleInfoApi
import app.vehicle.VehicleInfoRemoteDataSource
import app.vehicle.VehicleStatusRemoteDataSource
import app.vehicle.state.VehicleStateRefresher
import app.vehicle.state.VehicleStateRepository
import app.wakeup.WakeUpRemoteDataSource
import app.widgets.WidgetRepository
import app.widgets.WidgetScheduler
import app.widgets.WidgetUpdater
import cz.prinenix.api.bff.v1.UserApi
import cz.prinenix.api.bff.v1.VehicleAccessApi
import cz.prinenix.api.bff.v1.VehicleWakeUpApi
import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi
import cz.prinenix.api.bff_consents.v2.ConsentsApi
import cz.prinenix.api.bff_loyalty_program.v2.LoyaltyProgramApi
import cz.prinenix.api.bff_vehicle_status.v2.VehicleStatusApi
import java.security.SecureRandom
import java.util.Locale

/**
 * Factory for one registration, chosen by the index given at construction; invoke builds the value
 * for that index. p1 and p2 are untyped, so each branch casts them, and a wrong argument type
 * throws ClassCastException. Most branches expect a Scope and ParameterValues, while indices 17 to
 * 24 expect a RequestContext or AppNavigator plus a String.
 */
class ActionFactory(private val index: Int) : Function2<Any?, Any?, Any?> {

    @Suppress("DuplicatedCode")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any index not matched below, including negative ones and anything above 28, falls to the
        // else branch and builds an AirConditioningRemoteDataSource, so an unknown index never
        // fails here.
        return when (index) {
            0 -> run<ProfileViewModel> {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                val feature = ProfileFeature.descriptor
                // The adapter and forwarder are resolved under the qualifier built from this
                // feature's key, so they are the bindings registered for the profile feature, not
                // the unqualified ones.
                ProfileViewModel(
                    scope.get<ProviderAdapterAlias>(qualifierOf(feature.key())),
                    scope.get<ProviderForwarderAlias>(qualifierOf(feature.key())),
                    scope.get<ServiceLocatorAlias>()
                )
            }
            1 -> run<DealerViewModel> {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                val feature = DealerFeature.descriptor
                // The adapter and forwarder are resolved under the dealer feature's key, the same
                // way as the profile branch above.
                DealerViewModel(
                    scope.get<ProviderAdapterAlias>(qualifierOf(feature.key())),
                    scope.get<ProviderForwarderAlias>(qualifierOf(feature.key())),
                    scope.get<ConnectivityObserver>(),
                    scope.get<DealerRepository>()
                )
            }
            2 -> run<VehicleStatusRemoteDataSource> {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                VehicleStatusRemoteDataSource(
                    scope.get<ApiCallExecutor>(),
                    scope.get<ApiProvider>(qualifierOf(VehicleStatusApi::class.getFullName() + "null"))
                )
            }
            3 -> run<VehicleAccessRemoteDataSource> {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                VehicleAccessRemoteDataSource(
                    scope.get<ApiCallExecutor>(),
                    scope.get<ApiProvider>(qualifierOf(VehicleAccessApi::class.getFullName() + "null"))
                )
            }
            4 -> run<VehicleInfoRemoteDataSource> {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                VehicleInfoRemoteDataSource(
                    scope.get<ApiProvider>(qualifierOf(VehicleInfoApi::class.getFullName() + "null")),
                    scope.get<ResponseMapper>()
                )
            }
            5 -> run<UserRemoteDataSource> {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                UserRemoteDataSource(
                    scope.get<ApiCallExecutor>(),
                    scope.get<ApiProvider>(qualifierOf(UserApi::class.getFullName() + "null"))
                )
            }
            6 -> run<ConsentsRemoteDataSource> {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                ConsentsRemoteDataSource(
                    scope.get<ApiCallExecutor>(),
                    scope.get<ApiProvider>(qualifierOf(ConsentsApi::class.getFullName() + "null"))
                )
            }
            7 -> run<Locale> {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                // The default locale is read when this branch runs. A value already built keeps
                // that locale after the device default changes.
                Locale.getDefault()
            }
            8 -> run<WakeUpRemoteDataSource> {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                WakeUpRemoteDataSource(
                    scope.get<ApiCallExecutor>(),
                    scope.get<ApiProvider>(qualifierOf(VehicleWakeUpApi::class.getFullName() + "null"))
                )
            }
            9 -> run<RandomIdGenerator> {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                // A new SecureRandom is created on every call, so generators built here share no
                // random state.
                RandomIdGenerator(
                    scope.get<Context>(),
                    scope.get<SettingsRepository>(),
                    SecureRandom()
                )
            }
            10 -> run<KeyguardManager> {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                // "keyguard" is the value of Context.KEYGUARD_SERVICE. The non-null cast throws if
                // the lookup returns null.
                androidContext(scope).getSystemService("keyguard") as KeyguardManager
            }
            11 -> run<SessionHolder> {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                // Built with no dependencies, so each call of this branch yields a separate
                // holder.
                SessionHolder()
            }
            12 -> run<LoyaltyRemoteDataSource> {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                LoyaltyRemoteDataSource(
                    scope.get<ApiCallExecutor>(),
                    scope.get<ApiProvider>(qualifierOf(LoyaltyProgramApi::class.getFullName() + "null"))
                )
            }
            13 -> run<HomeViewModel> {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                HomeViewModel(
                    scope.get<HomeRepository>(),
                    scope.get<WidgetRepository>(),
                    scope.get<WidgetUpdater>(),
                    scope.get<WidgetScheduler>(),
                    scope.get<RatingPrompt>(),
                    scope.get<LinkOpener>(),
                    scope.get<SelectedVehicleRepository>(),
                    scope.get<OnboardingRepository>(),
                    scope.get<OnboardingTracker>(),
                    scope.get<AnalyticsTracker>()
                )
            }
            14 -> run {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                // The auth interceptor is the only interceptor passed. TokenStore serves as the
                // authenticator, and the client is labelled "bff-api-auth".
                scope.createHttpClient(
                    interceptors = listOf(scope.get<AuthInterceptor>()),
                    authenticator = scope.get<TokenStore>(),
                    name = "bff-api-auth",
                    errorHandler = scope.get<ApiErrorHandler>()
                )
            }
            15 -> run {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                // The cast requires the ImageLoader binding to be a DefaultImageLoader. Any other
                // implementation throws ClassCastException here.
                val loader = scope.get<ImageLoader>() as DefaultImageLoader
                val builder = ImageLoaderBuilder(loader)
                // lazy defers the client factory until it is first read, so building the loader
                // does not build the HTTP client.
                builder.clientFactory = lazy(ScopedLambda(scope, 1))
                builder.build()
            }
            16 -> run<SettingsRepository> {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                val holder: PreferencesHolder = scope.get<PreferencesHolder>()
                // Falls back to no legacy preferences when they cannot be opened
                val preferences: SharedPreferences? = runCatching { holder.preferences.value }.getOrNull()
                // A single migration, fed from the legacy preferences. Those preferences may be
                // null after the fallback above.
                val migrations = listOf(
                    PreferencesMigration(
                        PreferencesSupplier(preferences, 3),
                        MigrationCheck(preferences, null),
                        MigrationAction(holder, null)
                    )
                )
                // The corruption handler and the file producer both take this same scope, so they
                // resolve from where this repository is built.
                val store = PreferenceStoreFactory.create(
                    corruptionHandler = CorruptionHandler(ScopedProvider(scope, 18)),
                    migrations = migrations,
                    produceFile = ScopedLambda(scope, 2)
                )
                SettingsRepository(
                    store,
                    scope.get<SettingsSerializer>(),
                    scope.get<SettingsDefaults>()
                )
            }
            17 -> run<DocumentListRequest> {
                // From here through index 24, p1 is a RequestContext or AppNavigator and p2 a
                // String, not a scope and parameters.
                val context = p1 as RequestContext
                val id = p2 as String
                DocumentListRequest(context, null)
            }
            18 -> run<Unit> {
                val navigator = p1 as NavController
                val id = p2 as String
                // The id is appended as given, so id "42" yields the route "/pdfDownload?id=42".
                navigator.navigate("/pdfDownload?id=" + id)
                Unit
            }
            19 -> run<DocumentRequest> {
                val context = p1 as RequestContext
                val id = p2 as String
                DocumentRequest(context, id, null)
            }
            20 -> run<Unit> {
                val navigator = p1 as NavController
                val id = p2 as String
                // Same route as index 18: id "42" yields "/pdfDownload?id=42".
                navigator.navigate("/pdfDownload?id=" + id)
                Unit
            }
            21 -> run<DocumentPreviewRequest> {
                val context = p1 as RequestContext
                val id = p2 as String
                DocumentPreviewRequest(context, id, null)
            }
            22 -> run<DocumentFileRequest> {
                val context = p1 as RequestContext
                val id = p2 as String
                DocumentFileRequest(context, id, null)
            }
            23 -> run<Unit> {
                val navigator = p1 as NavController
                val url = p2 as String
                navigator.navigate("/webview?url=" + url)
                Unit
            }
            24 -> run<Unit> {
                val navigator = p1 as NavController
                val id = p2 as String
                // Same route as indices 18 and 20.
                navigator.navigate("/pdfDownload?id=" + id)
                Unit
            }
            25 -> run<GarageViewModel> {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                // Arguments are positional, so their order must follow the GarageViewModel
                // constructor.
                GarageViewModel(
                    scope.get<VehicleStateRepository>(),
                    scope.get<ObserveSelectedVehicleUseCase>(),
                    scope.get<SelectVehicleUseCase>(),
                    scope.get<ObserveLockStateUseCase>(),
                    scope.get<ChargingStatusProvider>(),
                    scope.get<ObserveClimateUseCase>(),
                    scope.get<ObserveGuestModeUseCase>(),
                    scope.get<ObserveConnectionStateUseCase>(),
                    scope.get<ObserveVehicleStatusUseCase>(),
                    scope.get<ObserveLicensePlateUseCase>(),
                    scope.get<ObserveServiceIntervalUseCase>(),
                    scope.get<ObserveWarningsUseCase>(),
                    scope.get<NotificationPermissionState>(),
                    scope.get<AnalyticsTracker>(),
                    scope.get<ObserveRangeUseCase>(),
                    scope.get<ObserveChargingUseCase>(),
                    scope.get<ObserveCapabilitiesUseCase>(),
                    scope.get<RefreshVehiclesUseCase>(),
                    scope.get<PermissionStatusProvider>(),
                    scope.get<LinkResolver>(),
                    scope.get<FeatureFlags>(),
                    scope.get<ObserveParkingPositionUseCase>(),
                    scope.get<ObserveMileageUseCase>()
                )
            }
            26 -> run<VehicleListViewModel> {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                // Arguments are positional, so their order must follow the VehicleListViewModel
                // constructor.
                VehicleListViewModel(
                    scope.get<SelectedVehicleRepository>(),
                    scope.get<VehicleStateRepository>(),
                    scope.get<AddVehicleUseCase>(),
                    scope.get<RenameVehicleUseCase>(),
                    scope.get<ActivateVehicleUseCase>(),
                    scope.get<AnalyticsTracker>(),
                    scope.get<PermissionStatusProvider>(),
                    scope.get<LinkResolver>(),
                    scope.get<ObserveVehiclesUseCase>(),
                    scope.get<ObserveOrdersUseCase>(),
                    scope.get<PermissionRequestTracker>(),
                    scope.get<DeleteVehicleUseCase>(),
                    scope.get<ObserveCapabilitiesUseCase>()
                )
            }
            27 -> run<VehicleDetailViewModel> {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                // Arguments are positional, so their order must follow the VehicleDetailViewModel
                // constructor.
                VehicleDetailViewModel(
                    scope.get<GetVehicleDetailUseCase>(),
                    scope.get<GetVehicleImageUseCase>(),
                    scope.get<DepartureTimersRepository>(),
                    scope.get<SelectedVehicleRepository>(),
                    scope.get<SaveVehicleNameUseCase>(),
                    scope.get<GetRenderUseCase>(),
                    scope.get<UpdateLicensePlateUseCase>(),
                    scope.get<ObserveVehiclesUseCase>(),
                    scope.get<ShareVehicleUseCase>(),
                    scope.get<AnalyticsTracker>(),
                    scope.get<DepartureTimerUpdater>(),
                    scope.get<DepartureTimerValidator>(),
                    scope.get<DepartureTimerFormatter>(),
                    scope.get<VehicleStateRefresher>()
                )
            }
            28 -> run<LoyaltyRewardsRemoteDataSource> {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                // The ApiProvider is resolved with the same LoyaltyProgramApi qualifier as index
                // 12.
                LoyaltyRewardsRemoteDataSource(
                    scope.get<ApiCallExecutor>(),
                    scope.get<ApiProvider>(qualifierOf(LoyaltyProgramApi::class.getFullName() + "null"))
                )
            }
            else -> run<AirConditioningRemoteDataSource> {
                val scope: Scope = p1 as Scope
                val params: ParametersHolder = p2 as ParametersHolder
                // Reached for index 29 and for every other index not listed above.
                AirConditioningRemoteDataSource(
                    scope.get<ApiCallExecutor>(),
                    scope.get<ApiProvider>(qualifierOf(AirConditioningApi::class.getFullName() + "null"))
                )
            }
        }
    }
}
