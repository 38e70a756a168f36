package app.di.modules3

import permission2.ActivityHolder
import place.AnalyticsConsentRepository
import app.genx.mapping.AnalyticsConsentStore
import android.app.KeyguardManager
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.composable
import app.ui9.ModuleSetup.include as includeDefinitions
import app.di.modules3.TestDriveConfig.testDrivePlayer as BraveLinState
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
import app.preferences.PreferenceStore
import app.preferences.PreferencesEventMarker
import app.status.data.AuthRequest
import app.status.data.AuthResponse
import app.di10.DefinitionLambda
import consent2.AgentIdResolver
import consent2.AnalyticsConsentUpdater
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
import app.dialog.ErrorHolder
import app.dialog.DialogViewModel
import org.koin.core.module.dsl.viewModel
import app.di8.DefinitionFactory as FeatureDefinitionFactory
import app.flow6.DealerSyncRunner
import java.util.Locale
import callbacks.SuspendAction
import app.database.LockScreenChecker
import loyalty.model.LoyaltyProduct
import loyalty.model.LoyaltyProducts
import loyalty.model.LoyaltyProductsHeader
import loyalty.model.LoyaltyProductsLegalConsent
import loyalty.model.LoyaltyProductsOrder
import org.koin.core.module.Module
import org.koin.android.ext.koin.androidContext
import android.content.Context
import startup.StartupSettingsUpdater
import startup.StartupStore
import org.koin.dsl.bind
import org.koin.dsl.binds
import permission.PermissionManager
import app.permissions.PermissionChecker
import permissions.PermissionRequester
import app.di.definitions.DefinitionFactory
import retrofit2.Retrofit
import app.registry.CacheHolder
import app.registry.ScopeResolver
import app.registry.ServiceDefinition
import agent.AgentIdStore
import agent.SessionEvents
import app.startup.CrashlyticsUserIdUpdater
import app.startup.StartupSequence
import testdrive.OpenTestDriveContactDetails
import testdrive.OpenTestDriveDateSelection
import testdrive.OpenTestDriveDealerSelection
import testdrive.OpenTestDriveIntro
import testdrive.OpenTestDriveIntroScreen
import testdrive.OpenTestDriveModelSelection
import testdrive.ShowTestDriveOutro
import testdrive.ShowTestDriveSummary
import app.loyalty.ProfileViewModel
import app.defaults.toggles.DefinitionFactory as DefinitionFactoryToggles
import app.vehicle.DeviceSecurityViewModel
import app.vehicle.VehicleViewModel
import app.lock.CloseAction
import app.lock.EnrollmentQrIntroAction
import app.lock.LockVehicleUseCase
import app.lock.StatusFlowProvider
import app.lock.UnlockVehicleUseCase
import app.lock.WakeupFlowFactory
import app.lock.CheckRightsUseCase
import app.lock.VehicleStatusAction
import app.lock.VehicleAccessRepository
import app.lock.StoreStateProvider
import app.lock.VehicleStatusEventSource
import app.lock.VehicleStatusFlowFactory
import app.vehicle.screen.VehicleDetailViewModel
import app.vehicle.screen.VehicleScreenViewModel
import app.vehicle.flow.VehicleStatusProvider
import app.vehicle.flow.VehicleStatusSupplier
import app.vehicle.flow.VehicleWakeUpUseCase
import org.koin.core.definition.Definition
import app.di4.ViewModelFactory
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

/*
 * The arms of ModuleDefinition that its callers build or that register Koin definitions (ModuleDefinition.kt holds the
 * whole R8-merged class, left out of the build: its numbered arms 17, 22, 24 and 25 build things over classes that
 * exist nowhere, and no caller builds them): the Koin module blocks (0, 12-16, 18, 21, 28 and the default) and the
 * arms callers build (5-9, 23, 26 and 27; 20 and 29 reach the default). The kinds 17, 22, 24 and 25 throw
 * IllegalStateException.
 */
/**
 * Several one-argument lambdas sharing one class; [kind] selects the body that runs.
 */
class ModuleDefinition(val kind: Int) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(arg: Any?): Any? {
    // The cast of arg depends on kind; a mismatched pairing of index and argument fails with
    // ClassCastException at the first cast, not at construction.
    when (kind) {
      0 -> {
        val koinModule = arg as Module
        koinModule.factory<ProfileViewModel>(definition = ActionFactory(0) as Definition<ProfileViewModel>)
        koinModule.factory<OpenTestDriveIntroScreen>(definition = FeatureDefinitionFactory(2, 15) as Definition<OpenTestDriveIntroScreen>)
        koinModule.factory<OpenTestDriveModelSelection>(definition = FeatureDefinitionFactory(2, 16) as Definition<OpenTestDriveModelSelection>)
        koinModule.factory<OpenTestDriveDealerSelection>(definition = FeatureDefinitionFactory(2, 17) as Definition<OpenTestDriveDealerSelection>)
        koinModule.factory<OpenTestDriveContactDetails>(definition = FeatureDefinitionFactory(2, 18) as Definition<OpenTestDriveContactDetails>)
        koinModule.factory<OpenTestDriveDateSelection>(definition = FeatureDefinitionFactory(2, 19) as Definition<OpenTestDriveDateSelection>)
        koinModule.factory<ShowTestDriveSummary>(definition = FeatureDefinitionFactory(2, 20) as Definition<ShowTestDriveSummary>)
        koinModule.factory<ShowTestDriveOutro>(definition = FeatureDefinitionFactory(2, 21) as Definition<ShowTestDriveOutro>)
        koinModule.factory<OpenTestDriveIntro>(definition = FeatureDefinitionFactory(2, 22) as Definition<OpenTestDriveIntro>)
        // The test drive card (TestDriveScreens' koinViewModel()): a tap opens the intro above.
        koinModule.viewModel<app.testdrive.TestDriveRequestViewModel> { app.testdrive.TestDriveRequestViewModel(get()) }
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
        val dto = arg as LoyaltyProductsDto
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
        val dto = arg as LoyaltyProductsOrderDto
        return LoyaltyProductsOrder(dto.url, dto.transactionId)
      }

      7 -> {
        val dto = arg as MandatoryConsentDto
        // The consent flag and both links are copied straight from the DTO.
        return MandatoryConsent(dto.consented, dto.termsAndConditionsLink, dto.dataPrivacyLink)
      }

      8 -> {
        val navOptions = arg as NavOptionsBuilder
        // Index 11 is the PopUpToBuilder body, which sets inclusive; the cast only works because
        // ModuleDefinition is itself a one-argument function.
        navOptions.popUpTo("REMOTE_START_ROUTE", ModuleDefinition(11) as PopUpToBuilder.() -> Unit)
      }

      9 -> {
        val navOptions = arg as NavOptionsBuilder
        // Same inclusive pop as index 8, reached through index 10 instead of 11.
        navOptions.popUpTo("REMOTE_STOP_ROUTE", ModuleDefinition(10) as PopUpToBuilder.() -> Unit)
      }

      // Both route pops share this body, so REMOTE_START_ROUTE and REMOTE_STOP_ROUTE are removed
      // along with everything above them; changing one index changes both.
      10, 11 -> {
        val popUpTo = arg as PopUpToBuilder
        popUpTo.inclusive = true
      }

      12 -> {
        val koinModule = arg as Module
        koinModule.factory<CrashlyticsUserIdUpdater>(definition = FeatureDefinitionFactory(2, 25) as Definition<CrashlyticsUserIdUpdater>)
        koinModule.factory<StartupSettingsUpdater>(definition = FeatureDefinitionFactory(2, 27) as Definition<StartupSettingsUpdater>)
        koinModule.single<StartupStore> { StartupStore(androidContext().getSharedPreferences("startup", Context.MODE_PRIVATE)) }
        koinModule.factory<StartupSequence>(definition = FeatureDefinitionFactory(2, 28) as Definition<StartupSequence>)
      }

      13 -> {
        val koinModule = arg as Module
        koinModule.factory<DeviceSecurityViewModel>(definition = ViewModelFactory(6) as Definition<DeviceSecurityViewModel>)
        koinModule.factory<VehicleViewModel>(definition = ViewModelFactory(7) as Definition<VehicleViewModel>)
        koinModule.factory<VehicleAccessRepository>(definition = DefinitionFactory(2, 5) as Definition<VehicleAccessRepository>)
        koinModule.factory<VehicleStatusEventSource>(definition = DefinitionFactory(2, 6) as Definition<VehicleStatusEventSource>)
        koinModule.factory<StatusFlowProvider>(definition = DefinitionFactory(2, 7) as Definition<StatusFlowProvider>)
        koinModule.factory<WakeupFlowFactory>(definition = DefinitionFactory(2, 8) as Definition<WakeupFlowFactory>)
        koinModule.factory<LockVehicleUseCase>(definition = DefinitionFactory(2, 9) as Definition<LockVehicleUseCase>)
        koinModule.factory<UnlockVehicleUseCase>(definition = DefinitionFactory(2, 10) as Definition<UnlockVehicleUseCase>)
        koinModule.factory<CheckRightsUseCase>(definition = DefinitionFactory(2, 11) as Definition<CheckRightsUseCase>)
        koinModule.factory<CloseAction>(definition = DefinitionFactory(2, 12) as Definition<CloseAction>)
        koinModule.factory<VehicleStatusAction>(definition = DefinitionFactory(2, 13) as Definition<VehicleStatusAction>)
        koinModule.factory<VehicleStatusFlowFactory>(definition = DefinitionFactory(2, 2) as Definition<VehicleStatusFlowFactory>)
        koinModule.factory<EnrollmentQrIntroAction>(definition = DefinitionFactory(2, 3) as Definition<EnrollmentQrIntroAction>)
        koinModule.factory<StoreStateProvider>(definition = DefinitionFactory(2, 4) as Definition<StoreStateProvider>)
      }

      14 -> {
        val koinModule = arg as Module
        koinModule.factory<ErrorHolder>(definition = DefinitionFactory(2, 25) as Definition<ErrorHolder>)
        // The analytics consent dialog (ComposeDialogs' and the test drive form's koinViewModel()).
        koinModule.viewModel<DialogViewModel>(definition = DefinitionFactory(2, 24) as Definition<DialogViewModel>)
        koinModule.factory<AnalyticsConsentUpdater>(definition = DefinitionFactory(2, 14) as Definition<AnalyticsConsentUpdater>)
        koinModule.factory<TrackingPolicyUrlProvider>(definition = DefinitionFactory(2, 15) as Definition<TrackingPolicyUrlProvider>)
        koinModule.factory<ConsentStatusChecker>(definition = DefinitionFactory(2, 16) as Definition<ConsentStatusChecker>)
        koinModule.factory<LegalAcceptanceChecker>(definition = DefinitionFactory(2, 17) as Definition<LegalAcceptanceChecker>)
        koinModule.factory<LegalConsentFlow>(definition = DefinitionFactory(2, 18) as Definition<LegalConsentFlow>)
        koinModule.factory<AgentIdResolver>(definition = DefinitionFactory(2, 19) as Definition<AgentIdResolver>)
        // Resolving ConsentBinding yields this same SessionEvents singleton.
        koinModule.single<SessionEvents>(definition = DefinitionFactory(2, 21) as Definition<SessionEvents>)
        // AgentIdSource and SuspendAction resolve to this one AgentIdStore singleton, so state
        // held in it is shared by all three.
        koinModule.single<AgentIdStore>(definition = DefinitionFactory(2, 22) as Definition<AgentIdStore>) binds
          arrayOf(SuspendAction::class)
        koinModule.single<AnalyticsConsentRepository>(definition = DefinitionFactory(2, 23) as Definition<AnalyticsConsentRepository>) bind
          AnalyticsConsentStore::class
        koinModule.factory<Locale>(definition = ActionFactory(7) as Definition<Locale>)
      }

      15 -> {
        val koinModule = arg as Module
        koinModule.factory<ConsentFlow>(definition = DefinitionFactory(2, 29) as Definition<ConsentFlow>)
        koinModule.factory<DealerSyncRunner>(definition = DefinitionFactory(2, 27) as Definition<DealerSyncRunner>)
      }

      16 -> {
        val koinModule = arg as Module
        koinModule.factory<PermissionChecker>(definition = DefinitionLambda(2, 0) as Definition<PermissionChecker>)
        koinModule.factory<PermissionRequester>(definition = DefinitionLambda(2, 2) as Definition<PermissionRequester>)
        koinModule.factory<ActivityHolder>(definition = DefinitionLambda(2, 4) as Definition<ActivityHolder>)
        // Processor resolves to the same PermissionManager singleton.
        koinModule.single<PermissionManager>(definition = DefinitionLambda(2, 5) as Definition<PermissionManager>) bind app.client.Processor::class
      }

      18 -> {
        val koinModule = arg as Module
        koinModule.factory<VehicleScreenViewModel>(definition = DefinitionLambda(2, 21) as Definition<VehicleScreenViewModel>)
        koinModule.factory<VehicleDetailViewModel>(definition = DefinitionLambda(2, 22) as Definition<VehicleDetailViewModel>)
        koinModule.factory<RatingPromptGate>(definition = DefinitionLambda(2, 12) as Definition<RatingPromptGate>)
        koinModule.factory<VersionNameProvider>(definition = DefinitionLambda(2, 13) as Definition<VersionNameProvider>)
        koinModule.factory<WeekOldCheck>(definition = DefinitionLambda(2, 14) as Definition<WeekOldCheck>)
        koinModule.factory<SnoozeExpiredCheck>(definition = DefinitionLambda(2, 15) as Definition<SnoozeExpiredCheck>)
        koinModule.factory<RatingVersionGate>(definition = DefinitionLambda(2, 16) as Definition<RatingVersionGate>)
        koinModule.factory<RecentServerErrorCheck>(definition = DefinitionLambda(2, 17) as Definition<RecentServerErrorCheck>)
        koinModule.factory<NetworkStatusCheck>(definition = DefinitionLambda(2, 18) as Definition<NetworkStatusCheck>)
        koinModule.factory<RatingEligibilityCheck>(definition = DefinitionLambda(2, 19) as Definition<RatingEligibilityCheck>)
        koinModule.factory<InstallAgeCheck>(definition = DefinitionLambda(2, 20) as Definition<InstallAgeCheck>)
        koinModule.factory<RatingAddedMarker>(definition = DefinitionLambda(2, 6) as Definition<RatingAddedMarker>)
        koinModule.factory<RefusedVersionCheck>(definition = DefinitionLambda(2, 7) as Definition<RefusedVersionCheck>)
        koinModule.factory<SnoozedTimestampCheck>(definition = DefinitionLambda(2, 8) as Definition<SnoozedTimestampCheck>)
        koinModule.factory<AppRatingFeedbackAction>(definition = DefinitionLambda(2, 9) as Definition<AppRatingFeedbackAction>)
        // The rating preferences the checks above read and write, as EventMarker and StateMarker.
        koinModule.factory<PreferencesEventMarker> { PreferencesEventMarker(PreferenceStore(androidContext().getSharedPreferences("rating", Context.MODE_PRIVATE))) } binds arrayOf(EventMarker::class, StateMarker::class)
      }

      // These indices do nothing and yield Unit.
      19, 20 -> {
      }

      21 -> {
        val koinModule = arg as Module
        koinModule.factory<ContentSupplier>(definition = DefinitionLambda(2, 23) as Definition<ContentSupplier>)
        koinModule.factory<RequestHandler>(definition = DefinitionLambda(2, 24) as Definition<RequestHandler>)
      }

      // The SDK's legal module (MultiChargeSdkImpl adds it): the original file registered a legal documents'
      // repository and view model here (legaldocs), classes that exist nowhere and that no screen resolves;
      // the module registers nothing (README, "Registrations dropped").
      23 -> {
      }

      // This index does nothing and yields Unit.
      26 -> {
      }

      27 -> {
        // Identity function: the argument comes back unchanged, including null.
        return arg
      }

      28 -> {
        val koinModule = arg as Module
        // StatusMarker, SuspendAction and SuspendCallback all resolve to this one LockStateHolder;
        // SuspendAction and SuspendCallback are bound elsewhere too, so which one wins depends on
        // module load order and override rules.
        koinModule.factory<VehicleStatusSupplier>(definition = DefinitionLambda(2, 26) as Definition<VehicleStatusSupplier>)
        koinModule.factory<VehicleWakeUpUseCase>(definition = DefinitionLambda(2, 27) as Definition<VehicleWakeUpUseCase>)
        koinModule.factory<VehicleStatusProvider>(definition = DefinitionLambda(2, 28) as Definition<VehicleStatusProvider>)
      }

      17, 22, 24, 25 -> throw IllegalStateException("ModuleDefinition has no arm for kind $kind")
      else -> {
        val koinModule = arg as Module
        // KeyguardManager is bound to its own class again, so the bind adds no second type.
        koinModule.single<KeyguardManager>(definition = ActionFactory(10) as Definition<KeyguardManager>) bind KeyguardManager::class
        koinModule.factory<LockScreenChecker>(definition = DefinitionFactoryToggles(2, 0) as Definition<LockScreenChecker>)
      }
    }
    // Every branch that does not return a value falls through to Unit, which is what the Koin
    // module, navigation and builder lambdas expect.
    return Unit
  }
}
