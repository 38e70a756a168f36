package app.di.modules3

import permission2.ActivityHolder
import place.AnalyticsConsentRepository
import app.genx.mapping.AnalyticsConsentStore
import android.app.KeyguardManager
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import apierrors.ApiErrorHandler
import app.ui9.addComposableDestination
import app.ui9.includeDefinitions
import app.coroutines.AppRatingFeedbackAction
import app.coroutines.EventMarker
import app.coroutines.InstallAgeCheck
import app.coroutines.NetworkStatusCheck
import app.coroutines.RatingAddedMarker
import app.coroutines.RatingEligibilityCheck
import app.coroutines.RatingPromptGate
import app.coroutines.RatingVersionGate
import app.coroutines.RecentServerErrorCheck
import app.coroutines.RefusedVersionCheck
import app.coroutines.SnoozeExpiredCheck
import app.coroutines.SnoozedTimestampCheck
import app.coroutines.StateMarker
import app.coroutines.VersionNameProvider
import app.coroutines.WeekOldCheck
import app.status.data.AuthRequest
import app.status.data.AuthResponse
import auth.VehicleStatusRepository
import app.di10.DefinitionLambda
import app.statistics.GarviViaRepository
import app.chargehistory.WelviViaViewModel
import consent2.AgentIdResolver
import consent.AgentIdSource
import consent2.AnalyticsConsentUpdater
import consent.ConsentBinding
import consent.ConsentNotifier
import consent2.ConsentStatusChecker
import consent2.LegalAcceptanceChecker
import consent2.LegalConsentFlow
import consent2.TrackingPolicyUrlProvider
import app.flow4.ConsentFlow
import agent2.MandatoryConsent
import app.data.ContentSupplier
import app.data.RequestHandler
import cz.prinenix.api.bff.v1.LoyaltyProductsDto
import cz.prinenix.api.bff.v1.LoyaltyProductsOrderDto
import cz.prinenix.api.bff_consents.v2.MandatoryConsentDto
import errors.ErrorMessageMapper
import errors.ErrorScreenController
import errors.ErrorStateProvider
import app.dialog.ErrorHolder
import errorstate.ErrorPresenter
import flows.ReadOnlyEvents
import features.FeatureDefinitionFactory
import flows.FlowLoader
import flows.FlowRegistry
import flows.FlowReporter
import java.util.Locale
import legaldocs.LegalDocumentsRepository
import legaldocsapi.LegalDocumentsEndpoint
import legaldocsimpl.LegalDocumentsRepositoryImpl
import legaldocsimpl.LegalDocumentsViewModel
import callbacks.SuspendAction
import callbacks.SuspendCallback
import app.database.LockScreenChecker
import loyalty.model.LoyaltyProduct
import loyalty.model.LoyaltyProducts
import loyalty.model.LoyaltyProductsHeader
import loyalty.model.LoyaltyProductsLegalConsent
import loyalty.model.LoyaltyProductsOrder
import markers.ActionMarker
import markers.ShowMarker
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import overview.OverviewScreen
import permission.PermissionManager
import permissions.PermissionBinding
import permissions.PermissionChecker
import permissions.PermissionChecker2
import permissions.PermissionRequester
import permissions.PermissionResultHandler
import registry.DefinitionFactory
import registry.DefinitionsModule
import retrofit2.Retrofit
import sdkcore.SdkCoroutineScope
import app.registry.CacheHolder
import app.registry.ScopeResolver
import app.registry.ServiceDefinition
import agent.AgentIdStore
import agent.ConfigBinding
import agent.ConfigEntry
import agent.SessionEvents
import startup.AppStartupTracker
import app.startup.CrashlyticsUserIdUpdater
import app.startup.StartupSequence
import startup.StartupSettings
import sync.BackgroundSync
import testdrive.OpenTestDriveContactDetails
import testdrive.OpenTestDriveDateSelection
import testdrive.OpenTestDriveDealerSelection
import testdrive.OpenTestDriveIntro
import testdrive.OpenTestDriveIntroScreen
import testdrive.OpenTestDriveModelSelection
import testdrive.ShowTestDriveOutro
import testdrive.ShowTestDriveSummary
import testdrivescreens.LoyaltySyncViewModel
import app.loyalty.sync.TestDriveViewModel
import toggles.DefinitionFactoryToggles
import app.vehicle.DeviceSecurityViewModel
import app.vehicle.VehicleViewModel
import app.lock.CloseAction
import app.lock.EnrollmentQrIntroAction
import app.lock.LockVehicleUseCase
import app.lock.StatusFlowProvider
import app.lock.UnlockVehicleUseCase
import vehicleaccess.VehicleAccessBinding
import vehicleaccess.VehicleAccessController
import vehicleaccess.VehicleAccessMapper
import vehicleaccess.VehicleAccessNotifier
import vehicleaccess.VehicleAccessObserver
import app.lock.VehicleAccessRepository
import vehicleaccess.VehicleAccessTracker
import app.lock.VehicleStatusEventSource
import app.lock.VehicleStatusFlowFactory
import vehiclelock.LockStateHolder
import vehiclelock.VehicleLockProvider
import app.vehicle.screen.VehicleDetailViewModel
import app.vehicle.screen.VehicleScreenViewModel
import app.vehicle.flow.StatusMarker
import app.vehicle.flow.VehicleStatusProvider
import app.vehicle.flow.VehicleStatusSupplier
import app.vehicle.flow.VehicleWakeUpUseCase

/**
 * Several one-argument lambdas sharing one class; [i] selects the body that runs.
 */
class ModuleDefinition(val i: Int) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(module: Any?): Any? {
    // The cast of module depends on i; a mismatched pairing of index and argument fails with
    // ClassCastException at the first cast, not at construction.
    when (i) {
      0 -> {
        val koinModule = module as Module
        koinModule.factory<TestDriveViewModel>(definition = ErrorCallbackTask(0))
        koinModule.factory<LoyaltySyncViewModel>(definition = FeatureDefinitionFactory(2, 23))
        koinModule.factory<OpenTestDriveIntroScreen>(definition = FeatureDefinitionFactory(2, 15))
        koinModule.factory<OpenTestDriveModelSelection>(definition = FeatureDefinitionFactory(2, 16))
        koinModule.factory<OpenTestDriveDealerSelection>(definition = FeatureDefinitionFactory(2, 17))
        koinModule.factory<OpenTestDriveContactDetails>(definition = FeatureDefinitionFactory(2, 18))
        koinModule.factory<OpenTestDriveDateSelection>(definition = FeatureDefinitionFactory(2, 19))
        koinModule.factory<ShowTestDriveSummary>(definition = FeatureDefinitionFactory(2, 20))
        koinModule.factory<ShowTestDriveOutro>(definition = FeatureDefinitionFactory(2, 21))
        koinModule.factory<OpenTestDriveIntro>(definition = FeatureDefinitionFactory(2, 22))
        // Definitions from BraveLinState are added into this same module after the test drive
        // factories.
        includeDefinitions(koinModule, BraveLinState)
      }

      // These indices do nothing and yield Unit.
      1, 2, 3, 4 -> {
      }

      5 -> {
        // Each DTO field is copied into the domain model; the products list is mapped one to one,
        // so an empty list gives an empty products list.
        val dto = module as LoyaltyProductsDto
        val productsHeader = dto.productsHeader
        // Header arguments go in description-then-title order, the reverse of the usual title
        // first; keep it matching the constructor.
        val header = LoyaltyProductsHeader(productsHeader.description, productsHeader.title)
        val legalConsent = dto.legalConsent
        val consent = LoyaltyProductsLegalConsent(
          legalConsent.title, legalConsent.acceptText,
          legalConsent.declineText, legalConsent.body
        )
        // Per-product legal consent and legal information are passed through as-is, unlike the
        // top-level consent which is rebuilt into LoyaltyProductsLegalConsent.
        val products = dto.products.map { product ->
          LoyaltyProduct(
            product.code, product.name, product.description, product.benefits,
            product.defaultOrderActionText, product.legalConsent, product.legalInformation,
            product.productImageUrl
          )
        }
        return LoyaltyProducts(header, consent, products)
      }

      6 -> {
        val dto = module as LoyaltyProductsOrderDto
        return LoyaltyProductsOrder(dto.url, dto.transactionId)
      }

      7 -> {
        val dto = module as MandatoryConsentDto
        // The consent flag and both links are copied straight from the DTO.
        return MandatoryConsent(dto.consented, dto.termsAndConditionsLink, dto.dataPrivacyLink)
      }

      8 -> {
        val navigator = module as NavOptionsBuilder
        // Index 11 is the PopUpToBuilder body, which sets inclusive; the cast only works because
        // ModuleDefinition is itself a one-argument function.
        navigator.popUpTo("REMOTE_START_ROUTE", ModuleDefinition(11) as PopUpToBuilder.() -> Unit)
      }

      9 -> {
        val navigator = module as NavOptionsBuilder
        // Same inclusive pop as index 8, reached through index 10 instead of 11.
        navigator.popUpTo("REMOTE_STOP_ROUTE", ModuleDefinition(10) as PopUpToBuilder.() -> Unit)
      }

      // Both route pops share this body, so REMOTE_START_ROUTE and REMOTE_STOP_ROUTE are removed
      // along with everything above them; changing one index changes both.
      10, 11 -> {
        val popUpTo = module as PopUpToBuilder
        popUpTo.inclusive = true
      }

      12 -> {
        val koinModule = module as Module
        koinModule.factory<ErrorScreenController>(definition = FeatureDefinitionFactory(2, 29))
        koinModule.factory<ErrorStateProvider>(definition = DefinitionFactory(2, 0))
        koinModule.factory<ErrorMessageMapper>(definition = ErrorCallbackTask(1))
        koinModule.factory<CrashlyticsUserIdUpdater>(definition = FeatureDefinitionFactory(2, 25))
        koinModule.factory<AppStartupTracker>(definition = FeatureDefinitionFactory(2, 26))
        koinModule.factory<StartupSettings>(definition = FeatureDefinitionFactory(2, 27))
        koinModule.factory<StartupSequence>(definition = FeatureDefinitionFactory(2, 28))
        // Definitions from DefinitionsModule are merged into this module after the error and
        // startup factories.
        includeDefinitions(koinModule, DefinitionsModule)
      }

      13 -> {
        val koinModule = module as Module
        koinModule.factory<DeviceSecurityViewModel>(definition = ViewModelFactory(6))
        koinModule.factory<VehicleViewModel>(definition = ViewModelFactory(7))
        koinModule.factory<VehicleAccessRepository>(definition = DefinitionFactory(2, 5))
        koinModule.factory<VehicleStatusEventSource>(definition = DefinitionFactory(2, 6))
        koinModule.factory<StatusFlowProvider>(definition = DefinitionFactory(2, 7))
        koinModule.factory<VehicleAccessController>(definition = DefinitionFactory(2, 8))
        koinModule.factory<LockVehicleUseCase>(definition = DefinitionFactory(2, 9))
        koinModule.factory<UnlockVehicleUseCase>(definition = DefinitionFactory(2, 10))
        koinModule.factory<VehicleAccessMapper>(definition = DefinitionFactory(2, 11))
        koinModule.factory<CloseAction>(definition = DefinitionFactory(2, 12))
        koinModule.factory<VehicleAccessNotifier>(definition = DefinitionFactory(2, 13))
        koinModule.factory<VehicleAccessObserver>(definition = DefinitionFactory(2, 1))
        koinModule.factory<VehicleStatusFlowFactory>(definition = DefinitionFactory(2, 2))
        koinModule.factory<EnrollmentQrIntroAction>(definition = DefinitionFactory(2, 3))
        koinModule.factory<VehicleAccessTracker>(definition = DefinitionFactory(2, 4))
        // AuthResponse, AuthRequest and VehicleStatusRepository are singles, so every resolution
        // shares one instance; the factories above return a new instance each time.
        koinModule.single<AuthResponse>(definition = ErrorCallbackTask(2))
        koinModule.single<AuthRequest>(definition = ErrorCallbackTask(3))
        // The same VehicleStatusRepository instance is also returned when SuspendCallback or
        // VehicleAccessBinding is requested.
        koinModule.single<VehicleStatusRepository>(definition = ErrorCallbackTask(4)) binds
          arrayOf(SuspendCallback::class, VehicleAccessBinding::class)
      }

      14 -> {
        val koinModule = module as Module
        koinModule.factory<ErrorPresenter>(definition = DefinitionFactory(2, 24))
        koinModule.factory<ErrorHolder>(definition = DefinitionFactory(2, 25))
        koinModule.factory<AnalyticsConsentUpdater>(definition = DefinitionFactory(2, 14))
        koinModule.factory<TrackingPolicyUrlProvider>(definition = DefinitionFactory(2, 15))
        koinModule.factory<ConsentStatusChecker>(definition = DefinitionFactory(2, 16))
        koinModule.factory<LegalAcceptanceChecker>(definition = DefinitionFactory(2, 17))
        koinModule.factory<LegalConsentFlow>(definition = DefinitionFactory(2, 18))
        koinModule.factory<AgentIdResolver>(definition = DefinitionFactory(2, 19))
        koinModule.factory<ConsentNotifier>(definition = DefinitionFactory(2, 20))
        // Resolving ConsentBinding yields this same SessionEvents singleton.
        koinModule.single<SessionEvents>(definition = DefinitionFactory(2, 21)) bind ConsentBinding::class
        // AgentIdSource and SuspendAction resolve to this one AgentIdStore singleton, so state
        // held in it is shared by all three.
        koinModule.single<AgentIdStore>(definition = DefinitionFactory(2, 22)) binds
          arrayOf(AgentIdSource::class, SuspendAction::class)
        koinModule.single<AnalyticsConsentRepository>(definition = DefinitionFactory(2, 23)) bind
          AnalyticsConsentStore::class
        koinModule.single<ConfigEntry>(definition = ErrorCallbackTask(5))
        koinModule.factory<ConfigBinding>(definition = ErrorCallbackTask(6))
        koinModule.factory<Locale>(definition = ErrorCallbackTask(7))
      }

      15 -> {
        val koinModule = module as Module
        koinModule.factory<ConsentFlow>(definition = DefinitionFactory(2, 29))
        koinModule.factory<FlowLoader>(definition = DefinitionFactory(2, 26))
        koinModule.factory<FlowReporter>(definition = DefinitionFactory(2, 27))
        // FlowRegistry resolves to the same ReadOnlyEvents singleton.
        koinModule.single<ReadOnlyEvents>(definition = DefinitionFactory(2, 28)) bind FlowRegistry::class
      }

      16 -> {
        val koinModule = module as Module
        koinModule.factory<PermissionChecker>(definition = DefinitionLambda(2, 0))
        koinModule.factory<PermissionChecker2>(definition = DefinitionLambda(2, 1))
        koinModule.factory<PermissionRequester>(definition = DefinitionLambda(2, 2))
        koinModule.factory<PermissionResultHandler>(definition = DefinitionLambda(2, 3))
        koinModule.factory<ActivityHolder>(definition = DefinitionLambda(2, 4))
        // PermissionBinding resolves to the same PermissionManager singleton.
        koinModule.single<PermissionManager>(definition = DefinitionLambda(2, 5)) bind PermissionBinding::class
      }

      17 -> {
        val navGraph = module as NavGraphBuilder
        // Registers the overview screen as the composable for the "/overview" route.
        navGraph.addComposableDestination("/overview", content = OverviewScreen)
      }

      18 -> {
        val koinModule = module as Module
        koinModule.factory<VehicleScreenViewModel>(definition = DefinitionLambda(2, 21))
        koinModule.factory<VehicleDetailViewModel>(definition = DefinitionLambda(2, 22))
        koinModule.factory<RatingPromptGate>(definition = DefinitionLambda(2, 12))
        koinModule.factory<VersionNameProvider>(definition = DefinitionLambda(2, 13))
        koinModule.factory<WeekOldCheck>(definition = DefinitionLambda(2, 14))
        koinModule.factory<SnoozeExpiredCheck>(definition = DefinitionLambda(2, 15))
        koinModule.factory<RatingVersionGate>(definition = DefinitionLambda(2, 16))
        koinModule.factory<RecentServerErrorCheck>(definition = DefinitionLambda(2, 17))
        koinModule.factory<NetworkStatusCheck>(definition = DefinitionLambda(2, 18))
        koinModule.factory<RatingEligibilityCheck>(definition = DefinitionLambda(2, 19))
        koinModule.factory<InstallAgeCheck>(definition = DefinitionLambda(2, 20))
        koinModule.factory<RatingAddedMarker>(definition = DefinitionLambda(2, 6))
        koinModule.factory<RefusedVersionCheck>(definition = DefinitionLambda(2, 7))
        koinModule.factory<SnoozedTimestampCheck>(definition = DefinitionLambda(2, 8))
        koinModule.factory<AppRatingFeedbackAction>(definition = DefinitionLambda(2, 9))
        // These are factories with bind, so each resolution through EventMarker or StateMarker
        // builds a fresh instance rather than sharing one.
        koinModule.factory<ActionMarker>(definition = DefinitionLambda(2, 10)) bind EventMarker::class
        koinModule.factory<ShowMarker>(definition = DefinitionLambda(2, 11)) bind StateMarker::class
      }

      // These indices do nothing and yield Unit.
      19, 20 -> {
      }

      21 -> {
        val koinModule = module as Module
        koinModule.single<BackgroundSync>(definition = DefinitionLambda(2, 25))
        koinModule.factory<ContentSupplier>(definition = DefinitionLambda(2, 23))
        koinModule.factory<RequestHandler>(definition = DefinitionLambda(2, 24))
      }

      22 -> {
        val resolver = module as ScopeResolver
        val repository = resolver.get(GarviViaRepository::class) as GarviViaRepository
        // Only the statistics query is handed over, as a bound function reference, so the view
        // model depends on that one method rather than the whole repository.
        return WelviViaViewModel(repository::getGarviVia)
      }

      23 -> {
        val sdkModule = module as CacheHolder
        val definitions = sdkModule.definitions
        // The false flag is passed the same way for both entries; index 25 resolves the
        // repository, so this entry is needed for the view model to be built.
        definitions.add(ServiceDefinition(false, ModuleDefinition(24), LegalDocumentsRepository::class))
        definitions.add(ServiceDefinition(false, ModuleDefinition(25), LegalDocumentsViewModel::class))
      }

      24 -> {
        val resolver = module as ScopeResolver
        // Retrofit creates the endpoint proxy each time this definition runs; only
        // getLegalDocuments is passed on, as a function reference.
        val endpoint = (resolver.get(Retrofit::class) as Retrofit).create(LegalDocumentsEndpoint::class.java)
        return LegalDocumentsRepositoryImpl(
          endpoint::getLegalDocuments,
          resolver.get(SdkCoroutineScope::class) as SdkCoroutineScope,
          resolver.get(ApiErrorHandler::class) as ApiErrorHandler
        )
      }

      25 -> {
        val resolver = module as ScopeResolver
        // The cast assumes the LegalDocumentsRepository in scope is LegalDocumentsRepositoryImpl,
        // as index 24 registers it; any other implementation fails here with ClassCastException.
        return (resolver.get(LegalDocumentsRepository::class) as LegalDocumentsRepositoryImpl).viewModel
      }

      // This index does nothing and yields Unit.
      26 -> {
      }

      27 -> {
        // Identity function: the argument comes back unchanged, including null.
        return module
      }

      28 -> {
        val koinModule = module as Module
        koinModule.single<VehicleLockProvider>(definition = ErrorCallbackTask(8))
        // StatusMarker, SuspendAction and SuspendCallback all resolve to this one LockStateHolder;
        // SuspendAction and SuspendCallback are bound elsewhere too, so which one wins depends on
        // module load order and override rules.
        koinModule.single<LockStateHolder>(definition = DefinitionLambda(2, 29)) binds
          arrayOf(StatusMarker::class, SuspendAction::class, SuspendCallback::class)
        koinModule.factory<VehicleStatusSupplier>(definition = DefinitionLambda(2, 26))
        koinModule.factory<VehicleWakeUpUseCase>(definition = DefinitionLambda(2, 27))
        koinModule.factory<VehicleStatusProvider>(definition = DefinitionLambda(2, 28))
      }

      else -> {
        val koinModule = module as Module
        // KeyguardManager is bound to its own class again, so the bind adds no second type.
        koinModule.single<KeyguardManager>(definition = ErrorCallbackTask(10)) bind KeyguardManager::class
        koinModule.factory<LockScreenChecker>(definition = DefinitionFactoryToggles(2, 0))
      }
    }
    // Every branch that does not return a value falls through to Unit, which is what the Koin
    // module, navigation and builder lambdas expect.
    return Unit
  }
}
