@file:Suppress("UNCHECKED_CAST")

package app.di35

import access.AccessDependencies
import alarms.AlarmDependencies
import alerts.AlertHistoryDatabase
import alerts.AlertRulesDatabase
import alerts.AlertsDatabase
import android.app.NotificationManager
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.lifecycle.viewModelScope
import app.cards.DatabaseHolder
import app.lock.StateSink
import app.loyalty.OperationRequestStatus
import app.meldenor.flow.DragMath
import app.parking2.PreferencesHolder
import app.places2.PlacePrediction
import app.poi.PoiDetailsRepository
import app.ui.compose.StateHolder
import app.ui.compose.StateHolderSymbols
import app.vehicle.backup.BackupHost
import appinfo.LegalDocument
import appinfo.LegalDocumentType
import appinfo.UpdateRequirement
import appinfo.UpdateStatus
import appstatus.LegalDocumentsInfo
import appstatus.UpdateInfo
import battery.BatteryDependencies
import bindings.BindingDefinitions
import bonus.LoyaltyDependencies
import bookings.BookingsDatabase
import business.BusinessDependencies
import cache.CacheDatabase
import cache.ResponseCacheDatabase
import cards.CardDependencies
import charging.ChargingDependencies
import garrivia.ChargingRemoteDataSource
import garrivia.ChargingService
import chargingsessions.ChargingSessionDependencies
import charts.ChartDefaults
import climate.ClimateDependencies
import components.ComponentDefinitions
import consents.ConsentDependencies
import core.AppStateRegistry
import core.VehicleRepositoryImpl
import cz.prinenix.api.bff.v1.MapPlacePredictionResponseDto
import cz.prinenix.api.bff.v1.NotificationSettingDto
import cz.beldavik.prinenix.app.main.system.ApplicationDatabase
import databases.DatabaseDefinitions
import departure.DepartureDependencies
import diary.DiaryDatabase
import diary.DiaryEntriesDatabase
import diary.DiaryTagsDatabase
import documents.DocumentsDatabase
import doors.DoorDependencies
import emissions.EmissionsDatabase
import energy.EnergyDatabase
import energy.EnergyHistoryDatabase
import energy.EnergyPricesDatabase
import energy.EnergyStatsDatabase
import energy.EnergyUsageDatabase
import exports.ExportDependencies
import family.FamilyDependencies
import favourites.FavouriteGroupsDatabase
import favourites.FavouritesDatabase
import favourites.RecentFavouritesDatabase
import features.FeatureDefinitions
import fleet.FleetDependencies
import fuel.FuelDependencies
import garage.GarageDependencies
import guard.GuardDependencies
import guestdata.GuestInvitationRepositoryImpl
import guestdata.GuestRepositoryImpl
import guests.AddGuestUseCase
import guests.DeleteGuestUseCase
import guests.GetGuestUseCase
import guests.GetGuestsUseCase
import guests.GuestDependencies
import guests.GuestInvitationRepository
import guests.GuestRepository
import guests.InviteGuestUseCase
import guests.ObserveGuestsUseCase
import guests.RefreshGuestsUseCase
import guests.UpdateGuestUseCase
import guests.ValidateGuestUseCase
import guestui.GuestListViewModel
import health.HealthDependencies
import history.ClearHistoryUseCase
import history.DeleteHistoryEntryUseCase
import history.ExportHistoryUseCase
import history.FilterHistoryUseCase
import history.GetHistoryEntryUseCase
import history.GetHistoryUseCase
import history.HistoryExportRepository
import history.HistoryFilterRepository
import history.HistoryRepository
import history.HistorySettingsRepository
import history.ObserveHistoryUseCase
import history.RefreshHistoryUseCase
import history.UpdateHistoryEntryUseCase
import historydata.HistoryCache
import historydata.HistoryFilterRepositoryImpl
import historydata.HistoryMapper
import historydata.HistoryRepositoryImpl
import historydata.HistorySettingsRepositoryImpl
import historyexport.HistoryExportRepositoryImpl
import historyui.HistoryDetailViewModel
import historyui.HistoryEventBus
import historyui.HistoryListViewModel
import historyui.HistoryNavigator
import historyui.HistorySelectionHolder
import historyui.HistoryStateHolder
import honk.HonkDependencies
import immobilizer.ImmobilizerDependencies
import inspection.InspectionDependencies
import invoices.InvoiceDependencies
import keys.KeyDependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lights.LightsDependencies
import location.LocationDependencies
import logbook.LogbookDatabase
import logbook.LogbookExportDatabase
import logbook.LogbookTripsDatabase
import mapping.MapDataScope
import maps.MapDependencies
import media.MediaDatabase
import messages.MessageDependencies
import navigation.NavigationLock
import news.NewsDependencies
import notificationsettings.NotificationPreference
import notificationsettings.NotificationServiceType
import offers.OfferDependencies
import orders.OrderHistoryDatabase
import orders.OrderItemsDatabase
import orders.OrdersDatabase
import org.koin.core.definition.Definition
import app.di28.DefinitionDispatcher
import app.di32.DefinitionLambda
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.ext.getFullName
import panels.PanelItem
import parking.ParkingDependencies
import payments.PaymentDependencies
import persistence.DatabaseProvider
import planner.AddStopUseCase
import planner.CalculateRouteUseCase
import planner.ClearPlanUseCase
import planner.GetChargingStopsUseCase
import planner.GetPlanUseCase
import planner.GetPreferencesUseCase
import planner.GetRangeUseCase
import planner.LoadPlanUseCase
import planner.ObservePlanUseCase
import planner.ObservePreferencesUseCase
import planner.ObserveRangeUseCase
import planner.ObserveRouteUseCase
import planner.PlannerDependencies
import planner.RemoveStopUseCase
import planner.ReorderStopsUseCase
import planner.SavePlanUseCase
import planner.SendRouteUseCase
import planner.SetChargingStopsUseCase
import planner.SetDestinationUseCase
import planner.SetOriginUseCase
import planner.SetPreferencesUseCase
import planner.ShareRouteUseCase
import planner.ValidatePlanUseCase
import plannerdata.PlanRepository
import plannerdata.PlannerDatabase
import plannerdata.RouteRepository
import plannerui.PlanEditorViewModel
import plannerui.PlanSummaryViewModel
import app.valvaria.PlannerViewModel
import plannerui.RoutePreviewViewModel
import plannerui.StopPickerViewModel
import plugs.PlugDependencies
import poi.PoiCacheDatabase
import poi.PoiDatabase
import points.PointsDatabase
import position.PositionDependencies
import privacy.GetPrivacySettingsUseCase
import privacy.PrivacyRepository
import privacy.UpdatePrivacySettingsUseCase
import privacydata.PrivacyRepositoryImpl
import profile.ProfileDependencies
import providers.ProviderDefinitions
import pushes.CancelNotificationUseCase
import pushes.ClearNotificationsUseCase
import pushes.CreateChannelsUseCase
import pushes.NotificationBuilder
import pushes.ShowNotificationUseCase
import range.RangeDependencies
import receipts.ReceiptDependencies
import registry.RegistryDefinitions
import reports.ReportsDatabase
import retrofit2.Retrofit
import rewards.GetRewardsUseCase
import rewards.ObserveRewardsUseCase
import rewards.RedeemRewardUseCase
import rewardsdata.RewardsRepository
import scheduledata.ScheduleRepositoryImpl
import scheduledata.ScheduleSettingsRepositoryImpl
import schedules.AddScheduleUseCase
import schedules.ClearSchedulesUseCase
import schedules.DeleteScheduleUseCase
import schedules.DisableScheduleUseCase
import schedules.EnableScheduleUseCase
import schedules.GetScheduleUseCase
import schedules.GetSchedulesUseCase
import schedules.ObserveSchedulesUseCase
import schedules.RefreshSchedulesUseCase
import schedules.SaveScheduleUseCase
import schedules.ScheduleDependencies
import schedules.ScheduleRepository
import schedules.ScheduleSettingsRepository
import schedules.UpdateScheduleUseCase
import schedules.ValidateScheduleUseCase
import scheduleui.ScheduleDetailViewModel
import scheduleui.ScheduleEditViewModel
import scheduleui.ScheduleListViewModel
import scheduleui.ScheduleTimeViewModel
import app.registry.ServiceLocator
import app.registry.ScopeResolver
import sdksettings.SettingsStore
import sdkui.SdkOverviewViewModel
import securestorage.SecureStorage
import service.ServiceDependencies
import services.ServiceDefinitions
import session.SessionClearable
import session.SessionObserver
import startup.StartupCheck
import app.flow6.StartupFlow
import statements.StatementDependencies
import stationapi.StationRemoteDataSource
import stationapi.StationService
import stations.StationDependencies
import status.StatusUpdate
import styles.Spacing
import subscriptions.SubscriptionDependencies
import support.SupportDependencies
import tariffs.TariffPlansDatabase
import tariffs.TariffsDatabase
import technology.veltenor.cat.genx.crypto.credentialStoreWithSecureStorage
import telemetry.TelemetryDependencies
import theft.GetTheftAlertsUseCase
import theft.TheftDependencies
import theftui.TheftAlertViewModel
import theftui.TheftSettingsViewModel
import timers.TimerDependencies
import tips.TipEvent
import traffic.TrafficDatabase
import trips.TripDependencies
import users.UserDependencies
import vehicle.ClearVehiclesUseCase
import vehicle.GetActiveVehicleUseCase
import vehicle.GetVehicleImageUseCase
import vehicle.LoadVehicleUseCase
import vehicle.LoadVehiclesUseCase
import vehicle.ObserveVehicleUseCase
import vehicle.ObserveVehiclesUseCase
import vehicle.RefreshVehicleUseCase
import vehicle.RemoveVehicleUseCase
import vehicle.RenameVehicleUseCase
import vehicle.ResetVehicleUseCase
import vehicle.SaveVehicleUseCase
import vehicle.SelectVehicleUseCase
import vehicle.SetActiveVehicleUseCase
import vehicle.SortVehiclesUseCase
import vehicle.SyncVehicleUseCase
import vehicle.UpdateVehicleUseCase
import vehicle.ValidateVehicleUseCase
import vehicle.VehicleDependencies
import vehicle.VehicleRepository
import vouchers.VouchersDatabase
import wallboxactions.PrivorioActions
import wallboxes.PrivorioRepository
import wallboxui.PrivorioListLoader
import wallboxui.PrivorioListViewModel
import warnings.WarningDependencies
import wallet.WalletDependencies
import weather.WeatherDatabase
import widgetdata.WidgetRepositoryImpl
import widgets.UpdateWidgetUseCase
import widgets.WidgetRepository
import widgetsync.WidgetUpdater
import windows.WindowDependencies

/**
 * Merged lambda bodies; [kind] selects which one [invoke] runs.
 */
class ModuleRegistrar(val kind: Int) : Function1<Any, Any?> {

    /**
     * This registers the app-wide definitions on the given module and returns Unit, so it can
     * serve as a module block.
     */
    private fun registerAppModule(arg: Any): Any {
        val module = arg as Module
        module.factory(definition = DefinitionDispatcher(2, 11) as Definition<StartupFlow>)
        module.factory(definition = ProviderDefinitions(19) as Definition<StartupCheck>)
        // A single AppStateRegistry instance answers lookups for all of the listed dependency
        // interfaces. Removing a class from this array makes lookups by that interface fail even
        // though the registry still implements it.
        module.single(definition = FeatureDefinitions(2, 26) as Definition<AppStateRegistry>) binds arrayOf(
            GarageDependencies::class, TripDependencies::class,
            ClimateDependencies::class, ChargingDependencies::class,
            DepartureDependencies::class, LightsDependencies::class,
            HonkDependencies::class, ParkingDependencies::class,
            FuelDependencies::class, ServiceDependencies::class,
            WarningDependencies::class, AccessDependencies::class,
            HealthDependencies::class, RangeDependencies::class,
            PositionDependencies::class, VehicleDependencies::class,
            TelemetryDependencies::class, LocationDependencies::class,
            MapDependencies::class, PlannerDependencies::class,
            BatteryDependencies::class, PlugDependencies::class,
            DoorDependencies::class, WindowDependencies::class,
            DatabaseHolder::class, DragMath::class,
            InspectionDependencies::class, PreferencesHolder::class,
            OfferDependencies::class, LoyaltyDependencies::class,
            SubscriptionDependencies::class, PaymentDependencies::class,
            WalletDependencies::class, CardDependencies::class,
            StationDependencies::class, ChargingSessionDependencies::class,
            ProfileDependencies::class, ConsentDependencies::class,
            MessageDependencies::class, NewsDependencies::class,
            SupportDependencies::class, BackupHost::class,
            StateSink::class, ScheduleDependencies::class,
            TimerDependencies::class, AlarmDependencies::class,
            GuardDependencies::class, TheftDependencies::class,
            ImmobilizerDependencies::class, KeyDependencies::class,
            OperationRequestStatus::class, UserDependencies::class,
            GuestDependencies::class, FamilyDependencies::class,
            FleetDependencies::class, BusinessDependencies::class,
            StatementDependencies::class, InvoiceDependencies::class,
            ReceiptDependencies::class, ExportDependencies::class
        )
        // VehicleRepositoryImpl is a singleton, so every vehicle use case that asks for
        // VehicleRepository shares the same instance.
        module.single(definition = FeatureDefinitions(2, 27) as Definition<VehicleRepositoryImpl>) bind VehicleRepository::class
        module.factory(definition = FeatureDefinitions(2, 14) as Definition<LoadVehicleUseCase>)
        module.factory(definition = FeatureDefinitions(2, 18) as Definition<RefreshVehicleUseCase>)
        module.factory(definition = FeatureDefinitions(2, 19) as Definition<ObserveVehicleUseCase>)
        module.factory(definition = FeatureDefinitions(2, 20) as Definition<SelectVehicleUseCase>)
        module.factory(definition = FeatureDefinitions(2, 21) as Definition<RenameVehicleUseCase>)
        module.factory(definition = FeatureDefinitions(2, 22) as Definition<RemoveVehicleUseCase>)
        module.factory(definition = FeatureDefinitions(2, 23) as Definition<SortVehiclesUseCase>)
        module.factory(definition = FeatureDefinitions(2, 24) as Definition<ObserveVehiclesUseCase>)
        module.factory(definition = FeatureDefinitions(2, 25) as Definition<LoadVehiclesUseCase>)
        module.factory(definition = FeatureDefinitions(2, 4) as Definition<ClearVehiclesUseCase>)
        module.factory(definition = FeatureDefinitions(2, 5) as Definition<SaveVehicleUseCase>)
        module.factory(definition = FeatureDefinitions(2, 6) as Definition<UpdateVehicleUseCase>)
        module.factory(definition = FeatureDefinitions(2, 7) as Definition<SyncVehicleUseCase>)
        module.factory(definition = FeatureDefinitions(2, 8) as Definition<ValidateVehicleUseCase>)
        module.factory(definition = FeatureDefinitions(2, 9) as Definition<GetVehicleImageUseCase>)
        module.factory(definition = FeatureDefinitions(2, 10) as Definition<GetActiveVehicleUseCase>)
        module.factory(definition = FeatureDefinitions(11) as Definition<SetActiveVehicleUseCase>)
        module.factory(definition = FeatureDefinitions(12) as Definition<ResetVehicleUseCase>)
        // Database providers are qualified by the full class name followed by "null".
        module.single(
            named(OrdersDatabase::class.getFullName() + "null"),
            definition = DatabaseDefinitions(22) as Definition<DatabaseProvider>
        )
        module.single(
            named(OrderItemsDatabase::class.getFullName() + "null"),
            definition = ProviderDefinitions(3) as Definition<DatabaseProvider>
        )
        module.single(
            named(OrderHistoryDatabase::class.getFullName() + "null"),
            definition = ProviderDefinitions(12) as Definition<DatabaseProvider>
        )
        module.single(
            named(AlertsDatabase::class.getFullName() + "null"),
            definition = ProviderDefinitions(13) as Definition<DatabaseProvider>
        )
        module.single(
            named(AlertRulesDatabase::class.getFullName() + "null"),
            definition = ProviderDefinitions(14) as Definition<DatabaseProvider>
        )
        module.single(
            named(AlertHistoryDatabase::class.getFullName() + "null"),
            definition = ProviderDefinitions(15) as Definition<DatabaseProvider>
        )
        module.single(
            named(DiaryDatabase::class.getFullName() + "null"),
            definition = ProviderDefinitions(16) as Definition<DatabaseProvider>
        )
        module.single(
            named(DiaryEntriesDatabase::class.getFullName() + "null"),
            definition = ProviderDefinitions(17) as Definition<DatabaseProvider>
        )
        module.single(
            named(DiaryTagsDatabase::class.getFullName() + "null"),
            definition = ProviderDefinitions(18) as Definition<DatabaseProvider>
        )
        module.single(
            named(LogbookDatabase::class.getFullName() + "null"),
            definition = DatabaseDefinitions(12) as Definition<DatabaseProvider>
        )
        module.single(
            named(LogbookTripsDatabase::class.getFullName() + "null"),
            definition = DatabaseDefinitions(13) as Definition<DatabaseProvider>
        )
        module.single(
            named(EnergyDatabase::class.getFullName() + "null"),
            definition = DatabaseDefinitions(14) as Definition<DatabaseProvider>
        )
        module.single(
            named(EnergyPricesDatabase::class.getFullName() + "null"),
            definition = DatabaseDefinitions(15) as Definition<DatabaseProvider>
        )
        module.single(
            named(EnergyUsageDatabase::class.getFullName() + "null"),
            definition = DatabaseDefinitions(16) as Definition<DatabaseProvider>
        )
        module.single(
            named(EnergyStatsDatabase::class.getFullName() + "null"),
            definition = DatabaseDefinitions(17) as Definition<DatabaseProvider>
        )
        module.single(
            named(EnergyHistoryDatabase::class.getFullName() + "null"),
            definition = DatabaseDefinitions(18) as Definition<DatabaseProvider>
        )
        module.single(
            named(TariffsDatabase::class.getFullName() + "null"),
            definition = DatabaseDefinitions(19) as Definition<DatabaseProvider>
        )
        module.single(
            named(TariffPlansDatabase::class.getFullName() + "null"),
            definition = DatabaseDefinitions(20) as Definition<DatabaseProvider>
        )
        module.single(
            named(BookingsDatabase::class.getFullName() + "null"),
            definition = DatabaseDefinitions(21) as Definition<DatabaseProvider>
        )
        module.single(
            named(PlannerDatabase::class.getFullName() + "null"),
            definition = DatabaseDefinitions(23) as Definition<DatabaseProvider>
        )
        module.single(
            named(MediaDatabase::class.getFullName() + "null"),
            definition = DatabaseDefinitions(24) as Definition<DatabaseProvider>
        )
        module.single(
            named(DocumentsDatabase::class.getFullName() + "null"),
            definition = DatabaseDefinitions(25) as Definition<DatabaseProvider>
        )
        module.single(
            named(ReportsDatabase::class.getFullName() + "null"),
            definition = DatabaseDefinitions(26) as Definition<DatabaseProvider>
        )
        module.single(
            named(VouchersDatabase::class.getFullName() + "null"),
            definition = DatabaseDefinitions(27) as Definition<DatabaseProvider>
        )
        module.single(
            named(PointsDatabase::class.getFullName() + "null"),
            definition = DatabaseDefinitions(28) as Definition<DatabaseProvider>
        )
        module.single(
            named(CacheDatabase::class.getFullName() + "null"),
            definition = DatabaseDefinitions(29) as Definition<DatabaseProvider>
        )
        module.single(
            named(LogbookExportDatabase::class.getFullName() + "null"),
            definition = ProviderDefinitions(0) as Definition<DatabaseProvider>
        )
        module.single(
            named(FavouritesDatabase::class.getFullName() + "null"),
            definition = ProviderDefinitions(1) as Definition<DatabaseProvider>
        )
        module.single(
            named(FavouriteGroupsDatabase::class.getFullName() + "null"),
            definition = ProviderDefinitions(2) as Definition<DatabaseProvider>
        )
        module.single(
            named(RecentFavouritesDatabase::class.getFullName() + "null"),
            definition = ProviderDefinitions(4) as Definition<DatabaseProvider>
        )
        module.single(
            named(PoiDatabase::class.getFullName() + "null"),
            definition = ProviderDefinitions(5) as Definition<DatabaseProvider>
        )
        module.single(
            named(PoiCacheDatabase::class.getFullName() + "null"),
            definition = ProviderDefinitions(6) as Definition<DatabaseProvider>
        )
        module.single(
            named(ResponseCacheDatabase::class.getFullName() + "null"),
            definition = ProviderDefinitions(7) as Definition<DatabaseProvider>
        )
        module.single(
            named(TrafficDatabase::class.getFullName() + "null"),
            definition = ProviderDefinitions(8) as Definition<DatabaseProvider>
        )
        module.single(
            named(WeatherDatabase::class.getFullName() + "null"),
            definition = ProviderDefinitions(9) as Definition<DatabaseProvider>
        )
        module.single(
            named(EmissionsDatabase::class.getFullName() + "null"),
            definition = ProviderDefinitions(10) as Definition<DatabaseProvider>
        )
        module.single(
            named(ApplicationDatabase::class.getFullName() + "null"),
            definition = ProviderDefinitions(11) as Definition<DatabaseProvider>
        )
        // A singleton means every notification use case shares one NotificationManager.
        module.single(definition = RegistryDefinitions(9) as Definition<NotificationManager>) bind NotificationManager::class
        module.factory(definition = FeatureDefinitions(13) as Definition<ShowNotificationUseCase>)
        module.factory(definition = FeatureDefinitions(15) as Definition<CancelNotificationUseCase>)
        module.factory(definition = FeatureDefinitions(16) as Definition<CreateChannelsUseCase>)
        module.factory(definition = FeatureDefinitions(17) as Definition<ClearNotificationsUseCase>)
        module.factory(definition = RegistryDefinitions(10) as Definition<NotificationBuilder>)
        // This is only retrievable with the "NAVIGATION_LOCK" qualifier, so an unqualified lookup
        // will not find it.
        module.single(
            named("NAVIGATION_LOCK"),
            definition = RegistryDefinitions(11) as Definition<NavigationLock>
        )
        return Unit
    }

    /**
     * This registers the planner definitions on the given module and returns Unit.
     */
    private fun registerPlannerModule(arg: Any): Any {
        val module = arg as Module
        module.factory(definition = RegistryDefinitions(12) as Definition<PoiDetailsRepository>)
        module.factory(definition = RegistryDefinitions(13) as Definition<GetPlanUseCase>)
        module.factory(definition = DefinitionLambda(2, 10) as Definition<PlannerViewModel>)
        module.factory(definition = BindingDefinitions(2, 17) as Definition<PlanEditorViewModel>)
        module.factory(definition = BindingDefinitions(2, 18) as Definition<PlanSummaryViewModel>)
        module.factory(definition = ProviderDefinitions(21) as Definition<StopPickerViewModel>)
        module.factory(definition = RegistryDefinitions(14) as Definition<RoutePreviewViewModel>)
        module.factory(definition = BindingDefinitions(2, 8) as Definition<AddStopUseCase>)
        module.factory(definition = BindingDefinitions(2, 9) as Definition<RemoveStopUseCase>)
        module.factory(definition = BindingDefinitions(2, 10) as Definition<ReorderStopsUseCase>)
        module.factory(definition = BindingDefinitions(2, 11) as Definition<ClearPlanUseCase>)
        module.factory(definition = BindingDefinitions(2, 12) as Definition<SavePlanUseCase>)
        module.factory(definition = BindingDefinitions(2, 13) as Definition<LoadPlanUseCase>)
        module.factory(definition = BindingDefinitions(2, 14) as Definition<ObservePlanUseCase>)
        module.factory(definition = BindingDefinitions(2, 15) as Definition<SetOriginUseCase>)
        module.factory(definition = BindingDefinitions(2, 16) as Definition<SetDestinationUseCase>)
        module.factory(definition = FeatureDefinitions(2, 28) as Definition<CalculateRouteUseCase>)
        module.factory(definition = FeatureDefinitions(2, 29) as Definition<ObserveRouteUseCase>)
        module.factory(definition = RegistryDefinitions(15) as Definition<SendRouteUseCase>)
        module.factory(definition = BindingDefinitions(2, 0) as Definition<ShareRouteUseCase>)
        module.factory(definition = BindingDefinitions(2, 1) as Definition<ValidatePlanUseCase>)
        module.factory(definition = BindingDefinitions(2, 2) as Definition<GetChargingStopsUseCase>)
        module.factory(definition = BindingDefinitions(2, 3) as Definition<SetChargingStopsUseCase>)
        module.factory(definition = BindingDefinitions(2, 4) as Definition<GetPreferencesUseCase>)
        module.factory(definition = BindingDefinitions(2, 5) as Definition<SetPreferencesUseCase>)
        module.factory(definition = BindingDefinitions(2, 6) as Definition<ObservePreferencesUseCase>)
        module.factory(definition = BindingDefinitions(2, 7) as Definition<GetRangeUseCase>)
        module.factory(definition = RegistryDefinitions(16) as Definition<ObserveRangeUseCase>)
        // Both repositories are singletons, so plan and route state is shared by all planner view
        // models.
        module.single(definition = RegistryDefinitions(17) as Definition<PlanRepository>)
        // Binding to SessionClearable lets session-clearing code reach the route repository
        // without naming it.
        module.single(definition = RegistryDefinitions(18) as Definition<RouteRepository>) binds arrayOf(
            SessionClearable::class
        )
        return Unit
    }

    /**
     * Each branch casts its argument to the type it expects, so calling a kind with the wrong
     * argument type throws ClassCastException. Any kind outside 0 to 28, negative ones included,
     * falls into the history module registration.
     */
    override fun invoke(arg: Any): Any? = when (kind) {
        0 -> {
            val info = arg as LegalDocumentsInfo
            info.documents.map { document ->
                val type = when (document.type.ordinal) {
                    0 -> LegalDocumentType.TermsOfUse
                    1 -> LegalDocumentType.Privacy
                    2 -> LegalDocumentType.LegalNotice
                    else -> throw NoWhenBranchMatchedException()
                }
                LegalDocument(type, document.url)
            }
        }
        1 -> {
            val info = arg as UpdateInfo
            // This is also mapped by ordinal, so the source enum's order must match these five
            // branches. For example, ordinal 3 becomes PostponedByUser. Any new constant throws
            // until a branch is added here.
            val requirement = when (info.requirement.ordinal) {
                0 -> UpdateRequirement.RequiredWithGracePeriod
                1 -> UpdateRequirement.RequiredImmediately
                2 -> UpdateRequirement.NotRequired
                3 -> UpdateRequirement.PostponedByUser
                4 -> UpdateRequirement.Uncertain
                else -> throw NoWhenBranchMatchedException()
            }
            // The grace period days are passed through unchanged, whatever the requirement is.
            UpdateStatus(requirement, info.gracePeriodDays)
        }
        2 -> {
            arg as MapDataScope
            Unit
        }
        3 -> {
            val scope = arg as ServiceLocator
            // The privorio list view model is built from the SDK scope's repository and settings
            // store, and its initial load starts in the view model's own scope before it is
            // returned, so the load is cancelled when the view model is cleared.
            val retrofit = (scope as ScopeResolver).get(Retrofit::class) as Retrofit
            ChargingRemoteDataSource(retrofit.create(ChargingService::class.java))
        }
        4 -> credentialStoreWithSecureStorage(arg as SecureStorage)
        5 -> {
            val module = arg as Module
            module.factory(definition = ComponentDefinitions(2, 13) as Definition<ScheduleListViewModel>)
            module.factory(definition = ComponentDefinitions(2, 14) as Definition<ScheduleEditViewModel>)
            module.factory(definition = ComponentDefinitions(2, 15) as Definition<ScheduleDetailViewModel>)
            module.factory(definition = ComponentDefinitions(2, 16) as Definition<ScheduleTimeViewModel>)
            module.factory(definition = ComponentDefinitions(2, 3) as Definition<GetSchedulesUseCase>)
            module.factory(definition = ComponentDefinitions(2, 4) as Definition<UpdateScheduleUseCase>)
            module.factory(definition = ComponentDefinitions(2, 5) as Definition<ObserveSchedulesUseCase>)
            module.factory(definition = ComponentDefinitions(2, 6) as Definition<DeleteScheduleUseCase>)
            module.factory(definition = ComponentDefinitions(2, 7) as Definition<SaveScheduleUseCase>)
            module.factory(definition = ComponentDefinitions(2, 8) as Definition<EnableScheduleUseCase>)
            module.factory(definition = ComponentDefinitions(2, 9) as Definition<DisableScheduleUseCase>)
            module.factory(definition = ComponentDefinitions(2, 10) as Definition<RefreshSchedulesUseCase>)
            module.factory(definition = ComponentDefinitions(2, 11) as Definition<ValidateScheduleUseCase>)
            module.factory(definition = ComponentDefinitions(2, 0) as Definition<GetScheduleUseCase>)
            module.factory(definition = ComponentDefinitions(2, 1) as Definition<AddScheduleUseCase>)
            module.factory(definition = ComponentDefinitions(2, 2) as Definition<ClearSchedulesUseCase>)
            module.single(
                definition = RegistryDefinitions(5) as Definition<ScheduleSettingsRepositoryImpl>
            ) bind ScheduleSettingsRepository::class
            // The schedule repository is also exposed as a SessionObserver, so session changes
            // reach the same singleton the schedule use cases use.
            module.single(definition = ComponentDefinitions(2, 12) as Definition<ScheduleRepositoryImpl>) binds arrayOf(
                ScheduleRepository::class,
                SessionObserver::class
            )
            Unit
        }
        6 -> (arg as Int).toString()
        7 -> {
            arg as Int
            val spacing = Spacing.regular
            Unit
        }
        8 -> (arg as PanelItem).label()
        9 -> {
            val dto = arg as NotificationSettingDto
            dto.services.mapNotNull { serviceDto ->
                val id = serviceDto.id
                // Services whose id matches no known NotificationServiceType are dropped by
                // mapNotNull rather than failing. If two types share an id, the first one in
                // NotificationServiceType.all is used.
                val type = NotificationServiceType.all.firstOrNull { it.id == id }
                if (type != null) {
                    val pushNotificationAllowed = serviceDto.pushNotificationAllowed
                    val emailNotificationAllowed = serviceDto.emailNotificationAllowed
                    // The constructor takes email before push, which is the opposite of the order
                    // the two flags are read in above. Keep this order when editing.
                    NotificationPreference(type, emailNotificationAllowed, pushNotificationAllowed)
                } else {
                    null
                }
            }
        }
        10 -> {
            val scope = arg as ServiceLocator
            val retrofit = (scope as ScopeResolver).get(Retrofit::class) as Retrofit
            StationRemoteDataSource(retrofit.create(StationService::class.java))
        }
        11 -> {
            arg as ServiceLocator
            SdkOverviewViewModel()
        }
        12 -> {
            val dto = arg as MapPlacePredictionResponseDto
            // A null prediction list becomes an empty list, so callers never receive null.
            dto.mapPlacePredictions?.map { prediction ->
                PlacePrediction(prediction.placeId, prediction.description)
            } ?: emptyList()
        }
        13 -> {
            arg as StatusUpdate
            Unit
        }
        14 -> {
            val module = arg as Module
            module.factory(definition = ComponentDefinitions(2, 17) as Definition<GetPrivacySettingsUseCase>)
            module.factory(definition = ComponentDefinitions(2, 18) as Definition<UpdatePrivacySettingsUseCase>)
            module.single(
                definition = ComponentDefinitions(2, 19) as Definition<PrivacyRepositoryImpl>
            ) bind PrivacyRepository::class
            Unit
        }
        15 -> {
            val module = arg as Module
            module.factory(definition = ComponentDefinitions(2, 20) as Definition<UpdateWidgetUseCase>)
            module.single(
                definition = ComponentDefinitions(2, 21) as Definition<WidgetRepositoryImpl>
            ) bind WidgetRepository::class
            module.single(definition = ComponentDefinitions(2, 22) as Definition<WidgetUpdater>)
            Unit
        }
        16 -> {
            val module = arg as Module
            module.factory(definition = RegistryDefinitions(7) as Definition<GuestListViewModel>)
            module.factory(definition = ComponentDefinitions(2, 23) as Definition<GetGuestsUseCase>)
            module.factory(definition = ComponentDefinitions(2, 24) as Definition<AddGuestUseCase>)
            module.factory(definition = ComponentDefinitions(2, 25) as Definition<DeleteGuestUseCase>)
            module.factory(definition = ComponentDefinitions(2, 26) as Definition<InviteGuestUseCase>)
            module.factory(definition = ComponentDefinitions(2, 27) as Definition<ObserveGuestsUseCase>)
            module.factory(definition = ComponentDefinitions(2, 28) as Definition<UpdateGuestUseCase>)
            module.factory(definition = ComponentDefinitions(2, 29) as Definition<RefreshGuestsUseCase>)
            module.factory(definition = FeatureDefinitions(2, 0) as Definition<GetGuestUseCase>)
            module.factory(definition = FeatureDefinitions(2, 1) as Definition<ValidateGuestUseCase>)
            // The guest repository is also bound as a SessionClearable, so guest data is part of
            // what a session clear resets.
            module.single(definition = FeatureDefinitions(2, 2) as Definition<GuestRepositoryImpl>) binds arrayOf(
                GuestRepository::class,
                SessionClearable::class
            )
            module.single(
                definition = FeatureDefinitions(2, 3) as Definition<GuestInvitationRepositoryImpl>
            ) bind GuestInvitationRepository::class
            Unit
        }
        17 -> {
            arg as String
            Unit
        }
        18 -> {
            val scope = arg as ServiceLocator
            val sdkScope = scope as ScopeResolver
            val repository = sdkScope.get(PrivorioRepository::class) as PrivorioRepository
            val settingsStore = sdkScope.get(SettingsStore::class) as SettingsStore
            val viewModel = PrivorioListViewModel(
                repository::getWallboxes,
                repository::savePrivorio,
                PrivorioActions(settingsStore, 1)
            )
            // The loader is launched with a null second argument and cast to a suspend block on
            // CoroutineScope; this line relies on that cast succeeding.
            viewModel.viewModelScope.launch(
                block = PrivorioListLoader(viewModel, null) as suspend CoroutineScope.() -> Unit
            )
            viewModel
        }
        19 -> registerAppModule(arg)
        20 -> registerPlannerModule(arg)
        21 -> {
            arg as String
            Unit
        }
        22 -> {
            arg as TipEvent
            Unit
        }
        23 -> {
            val module = arg as Module
            module.factory(definition = BindingDefinitions(2, 20) as Definition<TheftAlertViewModel>)
            module.factory(definition = BindingDefinitions(2, 21) as Definition<TheftSettingsViewModel>)
            module.factory(definition = BindingDefinitions(2, 19) as Definition<GetTheftAlertsUseCase>)
            Unit
        }
        24 -> {
            val module = arg as Module
            module.factory(definition = BindingDefinitions(2, 22) as Definition<GetRewardsUseCase>)
            module.factory(definition = BindingDefinitions(2, 23) as Definition<RedeemRewardUseCase>)
            module.factory(definition = BindingDefinitions(2, 24) as Definition<ObserveRewardsUseCase>)
            module.single(definition = RegistryDefinitions(19) as Definition<RewardsRepository>)
            Unit
        }
        25 -> {
            arg as Int
            val style = ChartDefaults.style
            Unit
        }
        26 -> {
            val holder = arg as StateHolder
            // The four symbols are passed positionally, so swapping them changes which symbol
            // withSymbols assigns to each role.
            StateHolderSymbols.withSymbols(holder, "\u25cf", "\u25cb", "\u25b8", "\u25b9")
        }
        27 -> {
            arg as Placeable.PlacementScope
            Unit
        }
        28 -> {
            val scope = arg as ConstrainScope
            val parent = scope.c
            scope.d.linkTo(parent.b)
            scope.f.linkTo(parent.d)
            scope.e.linkTo(parent.e)
            Unit
        }
        else -> {
            val module = arg as Module
            module.factory(definition = BindingDefinitions(2, 27) as Definition<GetHistoryUseCase>)
            module.factory(definition = BindingDefinitions(2, 28) as Definition<ObserveHistoryUseCase>)
            module.factory(definition = BindingDefinitions(2, 29) as Definition<RefreshHistoryUseCase>)
            module.factory(definition = ServiceDefinitions(2, 0) as Definition<ExportHistoryUseCase>)
            module.factory(definition = ServiceDefinitions(2, 1) as Definition<DeleteHistoryEntryUseCase>)
            module.factory(definition = ServiceDefinitions(2, 2) as Definition<FilterHistoryUseCase>)
            module.factory(definition = ServiceDefinitions(2, 3) as Definition<GetHistoryEntryUseCase>)
            module.factory(definition = ServiceDefinitions(2, 4) as Definition<UpdateHistoryEntryUseCase>)
            module.factory(definition = ServiceDefinitions(2, 5) as Definition<ClearHistoryUseCase>)
            // These four holders are singletons, so the list and detail view models, which are
            // created fresh per request, share the same navigator, state, event bus and selection.
            module.single(definition = ServiceDefinitions(2, 6) as Definition<HistoryNavigator>)
            module.single(definition = ServiceDefinitions(2, 7) as Definition<HistoryStateHolder>)
            module.single(definition = ServiceDefinitions(2, 8) as Definition<HistoryEventBus>)
            module.single(definition = ServiceDefinitions(2, 9) as Definition<HistorySelectionHolder>)
            module.factory(definition = BindingDefinitions(2, 25) as Definition<HistoryListViewModel>)
            module.factory(definition = BindingDefinitions(2, 26) as Definition<HistoryDetailViewModel>)
            module.single(
                definition = ServiceDefinitions(2, 10) as Definition<HistorySettingsRepositoryImpl>
            ) bind HistorySettingsRepository::class
            module.single(definition = RegistryDefinitions(20) as Definition<HistoryCache>)
            // The history repository is also bound as a SessionClearable, alongside the planner
            // and guest repositories.
            module.single(definition = ServiceDefinitions(2, 11) as Definition<HistoryRepositoryImpl>) binds arrayOf(
                HistoryRepository::class,
                SessionClearable::class
            )
            module.single(
                definition = ServiceDefinitions(2, 12) as Definition<HistoryFilterRepositoryImpl>
            ) bind HistoryFilterRepository::class
            module.factory(definition = RegistryDefinitions(21) as Definition<HistoryMapper>)
            module.single(
                definition = ServiceDefinitions(2, 13) as Definition<HistoryExportRepositoryImpl>
            ) bind HistoryExportRepository::class
            Unit
        }
    }
}
