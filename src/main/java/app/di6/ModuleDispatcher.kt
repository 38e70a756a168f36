package app.di6

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonBuilder
import base.w_2

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope

import app.account.SessionManager
import app.analytics.AnalyticsUseCase
import app.compose.ContentTypeLambdas
import app.connect.data.ConnectApiProvider
import app.connect.data.ConnectCache
import app.connect.data.ConnectRepository
import app.connect.data.ConnectStateStore
import app.connect.data.ConnectSubscriptionRepositoryImpl
import app.connect.di.ConnectDefinitions
import app.connect.di.connectBaseModule
import app.connect.domain.ActivateConnectUseCase
import app.connect.domain.CheckConnectAvailabilityUseCase
import app.connect.domain.ClearConnectDataUseCase
import app.connect.domain.ConnectErrorMapper
import app.connect.domain.ConnectServicesRepository
import app.connect.domain.ConnectStatusRepository
import app.connect.domain.ConnectSubscriptionRepository
import app.connect.domain.DeactivateConnectUseCase
import app.connect.domain.GetConnectLicensesUseCase
import app.connect.domain.GetConnectServicesUseCase
import app.connect.domain.GetConnectStatusUseCase
import app.connect.domain.GetConnectSubscriptionUseCase
import app.connect.domain.LoadConnectDataUseCase
import app.connect.domain.ObserveConnectStatusUseCase
import app.connect.domain.RefreshConnectStatusUseCase
import app.connect.domain.SyncConnectUseCase
import app.connect.domain.ValidateConnectUseCase
import app.connect.model.ServiceType
import app.connect.service.ConnectApiProviderImpl
import app.connect.service.ConnectClient
import app.connect.service.ConnectRequestFactory
import app.connect.service.ConnectSessionManager
import app.connect.service.ConnectStateStoreImpl
import app.connect.service.ConnectTokenStore
import app.connect.ui.ConnectDetailViewModel
import app.connect.ui.ConnectOverviewViewModel
import app.connect.ui.ConnectSettingsViewModel
import app.consent.ConsentUseCase
import app.core.Clearable
import app.core.Refreshable
import app.definitions.AppDefinitions
import app.fleet.usecase.AddVehicleUseCase
import app.fleet.usecase.GetFleetUseCase
import app.fleet.usecase.GetSelectedVehicleUseCase
import app.fleet.usecase.GetVehicleDetailsUseCase
import app.fleet.usecase.ObserveFleetUseCase
import app.fleet.usecase.RefreshFleetUseCase
import app.fleet.usecase.RemoveVehicleUseCase
import app.fleet.usecase.RenameVehicleUseCase
import app.fleet.usecase.SelectVehicleUseCase
import app.fleet.usecase.SortVehiclesUseCase
import app.format.formatValue
import app.guide.data.GuideRepositoryImpl
import app.guide.domain.GetGuideTopicsUseCase
import app.guide.domain.GetGuideUseCase
import app.guide.domain.GuideRepository
import app.guide.ui.GuideViewModel
import app.help.data.HelpRepository
import app.help.domain.GetContactOptionsUseCase
import app.help.domain.GetFaqUseCase
import app.help.domain.GetHelpArticleUseCase
import app.help.domain.GetHelpTopicsUseCase
import app.help.domain.GetTutorialsUseCase
import app.help.domain.SearchHelpUseCase
import app.help.domain.SendFeedbackUseCase
import app.help.ui.HelpDetailViewModel
import app.help.ui.HelpViewModel
import app.lists.ListEntryContent
import app.lists.listEntries
import app.map.CameraEvent
import app.map.CameraTarget
import app.navigation.Navigator
import app.orders.domain.GetDeliveryDateUseCase
import app.orders.domain.GetOrderDetailUseCase
import app.orders.domain.GetOrderEquipmentUseCase
import app.orders.domain.GetOrdersUseCase
import app.orders.domain.ObserveOrdersUseCase
import app.orders.domain.OrderEquipmentRepository
import app.orders.domain.OrderRepository
import app.orders.domain.RefreshOrdersUseCase
import app.orders.ui.OrderDetailViewModel
import app.orders.ui.OrderStatusViewModel
import app.orders.ui.OrderViewModel
import app.qualifiers.connectQualifier
import app.remote.RemoteServicesUseCase
import app.screens.ScreenDefinitions
import app.sdk.charging.HeadlessChargingRepository
import app.sdk.charging.api.HeadlessGarriVia
import app.registry.ServiceLocator
import app.registry.ScopeResolver
import app.sdk.stations.ChargingStationsApi
import app.sdk.stations.ChargingStationsRepository
import app.sdk.storage.SdkPreferences
import app.sdk.tariffs.ChargingTariffsApi
import app.sdk.tariffs.ChargingTariffsRepository
import app.services.data.ServiceAppointmentRepositoryImpl
import app.services.data.ServiceCache
import app.services.data.ServiceDataStoreImpl
import app.services.data.ServicePartnerRepositoryImpl
import app.services.di.ServiceDefinitions
import app.services.usecase.BookServiceAppointmentUseCase
import app.services.usecase.CancelServiceAppointmentUseCase
import app.services.usecase.ClearServiceDataUseCase
import app.services.usecase.DismissServiceReminderUseCase
import app.services.usecase.DownloadServiceDocumentUseCase
import app.services.usecase.GetServiceAppointmentsUseCase
import app.services.usecase.GetServiceContactUseCase
import app.services.usecase.GetServiceCostsUseCase
import app.services.usecase.GetServiceDocumentsUseCase
import app.services.usecase.GetServiceHistoryUseCase
import app.services.usecase.GetServiceIntervalsUseCase
import app.services.usecase.GetServiceNotificationsUseCase
import app.services.usecase.GetServiceOffersUseCase
import app.services.usecase.GetServicePartnerUseCase
import app.services.usecase.GetServiceRemindersUseCase
import app.services.usecase.GetServiceRequirementsUseCase
import app.services.usecase.GetServiceSlotsUseCase
import app.services.usecase.GetServiceStatusUseCase
import app.services.usecase.GetServiceWarrantyUseCase
import app.services.usecase.ObserveServicePartnerUseCase
import app.services.usecase.RefreshServiceDataUseCase
import app.services.usecase.RemoveServicePartnerUseCase
import app.services.usecase.SearchServicePartnersUseCase
import app.services.usecase.ServiceAppointmentRepository
import app.services.usecase.ServiceDataStore
import app.services.usecase.ServicePartnerRepository
import app.services.usecase.SetServicePartnerUseCase
import app.services.usecase.SubmitServiceRequestUseCase
import app.services.usecase.ValidateServiceRequestUseCase
import app.settings.data.SettingsRepositoryImpl
import app.settings.data.SettingsStorage
import app.settings.di.SettingsDefinitions
import app.settings.domain.GetSettingsUseCase
import app.settings.domain.ObserveSettingsUseCase
import app.settings.domain.ResetSettingsUseCase
import app.settings.domain.SettingsRepository
import app.settings.domain.UpdateSettingsUseCase
import app.settings.ui.SettingsDetailViewModel
import app.settings.ui.SettingsViewModel
import app.subscription.cache.SubscriptionCache
import app.subscription.data.SubscriptionRepositoryImpl
import app.subscription.domain.GetSubscriptionUseCase
import app.subscription.domain.SubscriptionRepository
import app.subscription.domain.UpdateSubscriptionUseCase
import app.theme.defaultSpacing
import app.vehicle.cache.VehicleCache
import app.vehicle.data.VehicleCapabilityRepositoryImpl
import app.vehicle.data.VehicleGuestRepositoryImpl
import app.vehicle.data.VehicleImageRepositoryImpl
import app.vehicle.data.VehicleRepositoryImpl
import app.vehicle.data.VehicleSpecRepositoryImpl
import app.vehicle.data.VehicleStatusRepositoryImpl
import app.vehicle.di.CommonDefinitions
import app.vehicle.di.VehicleDefinitions
import app.vehicle.domain.GetVehicleCapabilitiesUseCase
import app.vehicle.domain.GetVehicleConnectionUseCase
import app.vehicle.domain.GetVehicleEquipmentUseCase
import app.vehicle.domain.GetVehicleGuestsUseCase
import app.vehicle.domain.GetVehicleHealthUseCase
import app.vehicle.domain.GetVehicleImagesUseCase
import app.vehicle.domain.GetVehicleLocationUseCase
import app.vehicle.domain.GetVehicleMileageUseCase
import app.vehicle.domain.GetVehicleModelUseCase
import app.vehicle.domain.GetVehicleOwnershipUseCase
import app.vehicle.domain.GetVehicleRangeUseCase
import app.vehicle.domain.GetVehicleRegistrationUseCase
import app.vehicle.domain.GetVehicleRenderUseCase
import app.vehicle.domain.GetVehicleSpecsUseCase
import app.vehicle.domain.GetVehicleStatusUseCase
import app.vehicle.domain.GetVehicleTripsUseCase
import app.vehicle.domain.GetVehicleTyresUseCase
import app.vehicle.domain.GetVehicleWarningsUseCase
import app.vehicle.domain.GetVehicleWarrantyUseCase
import app.vehicle.domain.GetVehicleWheelsUseCase
import app.vehicle.domain.VehicleCapabilityRepository
import app.vehicle.domain.VehicleGuestRepository
import app.vehicle.domain.VehicleImageRepository
import app.vehicle.domain.VehicleRepository
import app.vehicle.domain.VehicleSpecRepository
import app.vehicle.domain.VehicleStatusRepository
import app.vehicle.equipment.DeliveredVehicleEquipment
import app.vehicle.equipment.OrderedVehicleEquipment

import cz.prinenix.api.bff.v1.OrderedVehicleEquipmentResponseDto
import cz.prinenix.api.bff.v1.VehicleEquipmentResponseDto

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds

import retrofit2.Retrofit
import org.koin.core.definition.Definition

// Each kind is one function: a module body, a mapper or a small callback.
class ModuleDispatcher(@JvmField val kind: Int) : Function1<Any?, Any?> {

    private fun registerConnectModule(p1: Any?): Any? {
        val module = p1 as Module
        // Definitions from connectBaseModule load with this module. Anything here that needs them
        // can resolve them once the module is loaded.
        module.includes(connectBaseModule)
        module.factory<ConnectOverviewViewModel>(definition = ConnectDefinitions(2, 3) as Definition<ConnectOverviewViewModel>)
        module.factory<ConnectDetailViewModel>(definition = ConnectDefinitions(2, 4) as Definition<ConnectDetailViewModel>)
        module.factory<ConnectSettingsViewModel>(definition = ConnectDefinitions(2, 5) as Definition<ConnectSettingsViewModel>)
        module.factory<GetConnectStatusUseCase>(definition = CommonDefinitions(2, 19) as Definition<GetConnectStatusUseCase>)
        module.factory<ObserveConnectStatusUseCase>(definition = CommonDefinitions(2, 20) as Definition<ObserveConnectStatusUseCase>)
        module.factory<RefreshConnectStatusUseCase>(definition = CommonDefinitions(2, 21) as Definition<RefreshConnectStatusUseCase>)
        module.factory<ActivateConnectUseCase>(definition = CommonDefinitions(2, 22) as Definition<ActivateConnectUseCase>)
        module.factory<DeactivateConnectUseCase>(definition = CommonDefinitions(2, 23) as Definition<DeactivateConnectUseCase>)
        module.factory<GetConnectServicesUseCase>(definition = CommonDefinitions(2, 24) as Definition<GetConnectServicesUseCase>)
        module.factory<GetConnectLicensesUseCase>(definition = CommonDefinitions(2, 25) as Definition<GetConnectLicensesUseCase>)
        module.factory<GetConnectSubscriptionUseCase>(definition = CommonDefinitions(2, 26) as Definition<GetConnectSubscriptionUseCase>)
        module.factory<LoadConnectDataUseCase>(definition = CommonDefinitions(2, 27) as Definition<LoadConnectDataUseCase>)
        module.factory<SyncConnectUseCase>(definition = CommonDefinitions(2, 15) as Definition<SyncConnectUseCase>)
        module.factory<ValidateConnectUseCase>(definition = CommonDefinitions(2, 16) as Definition<ValidateConnectUseCase>)
        module.factory<CheckConnectAvailabilityUseCase>(definition = CommonDefinitions(2, 17) as Definition<CheckConnectAvailabilityUseCase>)
        module.factory<ClearConnectDataUseCase>(definition = CommonDefinitions(2, 18) as Definition<ClearConnectDataUseCase>)
        module.factory<ConnectErrorMapper>(definition = AppDefinitions(14) as Definition<ConnectErrorMapper>)
        // single keeps one instance for the container's lifetime, while the factory entries build
        // a new object on every resolve.
        module.single<ConnectRepository>(definition = AppDefinitions(16) as Definition<ConnectRepository>) bind ConnectStatusRepository::class
        module.single<ConnectRepository>(definition = AppDefinitions(17) as Definition<ConnectRepository>) bind ConnectServicesRepository::class
        module.single<ConnectCache>(definition = AppDefinitions(18) as Definition<ConnectCache>)
        // Registered under the concrete type and bound to the interface. Injecting either one
        // yields the same singleton.
        module.single<ConnectSubscriptionRepositoryImpl>(definition = CommonDefinitions(2, 28) as Definition<ConnectSubscriptionRepositoryImpl>) bind ConnectSubscriptionRepository::class
        ServiceType.Connect
        // The qualifier is part of the lookup key. A caller must pass the same connectQualifier()
        // to get this client.
        module.single<ConnectClient>(connectQualifier(), definition = AppDefinitions(19) as Definition<ConnectClient>)
        module.factory<RemoteServicesUseCase>(definition = AppDefinitions(20) as Definition<RemoteServicesUseCase>)
        module.factory<ConsentUseCase>(definition = AppDefinitions(21) as Definition<ConsentUseCase>)
        module.factory<AnalyticsUseCase>(definition = AppDefinitions(22) as Definition<AnalyticsUseCase>)
        // Resolving ConnectStateStore returns this same single instance.
        module.single<ConnectStateStoreImpl>(definition = CommonDefinitions(2, 29) as Definition<ConnectStateStoreImpl>) bind ConnectStateStore::class
        module.single<ConnectTokenStore>(definition = ConnectDefinitions(2, 0) as Definition<ConnectTokenStore>)
        // Also bound to SessionManager, so code that asks for the general session type gets the
        // Connect one from this module.
        module.single<ConnectSessionManager>(definition = ConnectDefinitions(2, 1) as Definition<ConnectSessionManager>) bind SessionManager::class
        module.single<ConnectApiProviderImpl>(definition = ConnectDefinitions(2, 2) as Definition<ConnectApiProviderImpl>) bind ConnectApiProvider::class
        module.factory<ConnectRequestFactory>(definition = AppDefinitions(12) as Definition<ConnectRequestFactory>)
        module.factory<ConnectRequestFactory>(definition = AppDefinitions(13) as Definition<ConnectRequestFactory>)
        module.factory<ConnectRequestFactory>(definition = AppDefinitions(15) as Definition<ConnectRequestFactory>)
        return Unit
    }

    private fun registerServiceModule(p1: Any?): Any? {
        val module = p1 as Module
        module.factory<GetServicePartnerUseCase>(definition = ConnectDefinitions(2, 27) as Definition<GetServicePartnerUseCase>)
        module.factory<GetServiceAppointmentsUseCase>(definition = ServiceDefinitions(2, 5) as Definition<GetServiceAppointmentsUseCase>)
        module.factory<BookServiceAppointmentUseCase>(definition = ServiceDefinitions(2, 6) as Definition<BookServiceAppointmentUseCase>)
        module.factory<CancelServiceAppointmentUseCase>(definition = ServiceDefinitions(2, 7) as Definition<CancelServiceAppointmentUseCase>)
        module.factory<GetServiceHistoryUseCase>(definition = ServiceDefinitions(2, 8) as Definition<GetServiceHistoryUseCase>)
        module.factory<GetServiceIntervalsUseCase>(definition = ServiceDefinitions(2, 9) as Definition<GetServiceIntervalsUseCase>)
        module.factory<ObserveServicePartnerUseCase>(definition = ServiceDefinitions(2, 10) as Definition<ObserveServicePartnerUseCase>)
        module.factory<SetServicePartnerUseCase>(definition = ServiceDefinitions(2, 11) as Definition<SetServicePartnerUseCase>)
        module.factory<RemoveServicePartnerUseCase>(definition = ServiceDefinitions(2, 12) as Definition<RemoveServicePartnerUseCase>)
        module.factory<SearchServicePartnersUseCase>(definition = ConnectDefinitions(2, 17) as Definition<SearchServicePartnersUseCase>)
        module.factory<GetServiceOffersUseCase>(definition = ConnectDefinitions(2, 18) as Definition<GetServiceOffersUseCase>)
        module.factory<GetServiceSlotsUseCase>(definition = ConnectDefinitions(2, 19) as Definition<GetServiceSlotsUseCase>)
        module.factory<GetServiceRequirementsUseCase>(definition = ConnectDefinitions(2, 20) as Definition<GetServiceRequirementsUseCase>)
        module.factory<ValidateServiceRequestUseCase>(definition = ConnectDefinitions(2, 21) as Definition<ValidateServiceRequestUseCase>)
        module.factory<SubmitServiceRequestUseCase>(definition = ConnectDefinitions(2, 22) as Definition<SubmitServiceRequestUseCase>)
        module.factory<GetServiceContactUseCase>(definition = ConnectDefinitions(2, 23) as Definition<GetServiceContactUseCase>)
        module.factory<GetServiceWarrantyUseCase>(definition = ConnectDefinitions(2, 24) as Definition<GetServiceWarrantyUseCase>)
        module.factory<GetServiceRemindersUseCase>(definition = ConnectDefinitions(2, 25) as Definition<GetServiceRemindersUseCase>)
        module.factory<DismissServiceReminderUseCase>(definition = ConnectDefinitions(2, 26) as Definition<DismissServiceReminderUseCase>)
        module.factory<RefreshServiceDataUseCase>(definition = ConnectDefinitions(2, 28) as Definition<RefreshServiceDataUseCase>)
        module.factory<ClearServiceDataUseCase>(definition = ConnectDefinitions(2, 29) as Definition<ClearServiceDataUseCase>)
        module.factory<GetServiceNotificationsUseCase>(definition = ServiceDefinitions(2, 0) as Definition<GetServiceNotificationsUseCase>)
        module.factory<GetServiceDocumentsUseCase>(definition = ServiceDefinitions(2, 1) as Definition<GetServiceDocumentsUseCase>)
        module.factory<DownloadServiceDocumentUseCase>(definition = ServiceDefinitions(2, 2) as Definition<DownloadServiceDocumentUseCase>)
        module.factory<GetServiceCostsUseCase>(definition = ServiceDefinitions(2, 3) as Definition<GetServiceCostsUseCase>)
        module.factory<GetServiceStatusUseCase>(definition = ServiceDefinitions(2, 4) as Definition<GetServiceStatusUseCase>)
        module.single<ServiceCache>(definition = AppDefinitions(28) as Definition<ServiceCache>)
        // One singleton answers for ServiceDataStoreImpl, Refreshable and ServiceDataStore. All
        // three lookups share its state.
        module.single<ServiceDataStoreImpl>(definition = AppDefinitions(29) as Definition<ServiceDataStoreImpl>) binds arrayOf(Refreshable::class, ServiceDataStore::class)
        module.single<ServicePartnerRepositoryImpl>(definition = ServiceDefinitions(2, 13) as Definition<ServicePartnerRepositoryImpl>) bind ServicePartnerRepository::class
        module.single<ServiceAppointmentRepositoryImpl>(definition = ServiceDefinitions(2, 14) as Definition<ServiceAppointmentRepositoryImpl>) bind ServiceAppointmentRepository::class
        return Unit
    }

    /**
     * Picks one behaviour by kind and casts p1 to the type that branch expects. A p1 of any other
     * type throws ClassCastException. Any kind not listed, including negatives, falls to the last
     * branch, which expects a CameraEvent.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // map keeps order and size. An empty equipment list gives an empty list, and each
                // element copies the same four fields.
                val dto = p1 as VehicleEquipmentResponseDto
                dto.equipment.map { eq ->
                    DeliveredVehicleEquipment(
                        name = eq.name,
                        videoUrl = eq.videoUrl,
                        description = eq.description,
                        videoThumbnailUrl = eq.videoThumbnailUrl
                    )
                }
            }
            1 -> {
                val dto = p1 as OrderedVehicleEquipmentResponseDto
                // Same field copy as kind 0, but the result type is OrderedVehicleEquipment, so
                // delivered and ordered lists stay distinct types.
                dto.equipment.map { eq ->
                    OrderedVehicleEquipment(
                        name = eq.name,
                        videoUrl = eq.videoUrl,
                        description = eq.description,
                        videoThumbnailUrl = eq.videoThumbnailUrl
                    )
                }
            }
            // Identity: returns p1 unchanged, null included.
            2 -> p1
            3 -> {
                val navigator = p1 as Navigator
                // The route string must match a registered destination in the navigator.
                navigator.navigate("/exportPdf")
                Unit
            }
            4 -> {
                val navigator = p1 as Navigator
                // Goes back one step. The lambda then returns Unit.
                navigator.navigateBack()
                Unit
            }
            5 -> {
                // Module branches return Unit after registering. Loading the same module twice
                // registers these definitions twice.
                val module = p1 as Module
                module.factory<SettingsViewModel>(definition = SettingsDefinitions(2, 28) as Definition<SettingsViewModel>)
                module.factory<SettingsDetailViewModel>(definition = SettingsDefinitions(2, 29) as Definition<SettingsDetailViewModel>)
                module.factory<GetSettingsUseCase>(definition = SettingsDefinitions(2, 23) as Definition<GetSettingsUseCase>)
                module.factory<UpdateSettingsUseCase>(definition = SettingsDefinitions(2, 24) as Definition<UpdateSettingsUseCase>)
                module.factory<ObserveSettingsUseCase>(definition = SettingsDefinitions(2, 25) as Definition<ObserveSettingsUseCase>)
                module.factory<ResetSettingsUseCase>(definition = SettingsDefinitions(2, 26) as Definition<ResetSettingsUseCase>)
                module.single<SettingsStorage>(definition = AppDefinitions(1) as Definition<SettingsStorage>)
                // The repository is also exposed as Clearable, so code that collects Clearable
                // definitions reaches this same instance.
                module.single<SettingsRepositoryImpl>(definition = SettingsDefinitions(2, 27) as Definition<SettingsRepositoryImpl>) binds arrayOf(SettingsRepository::class, Clearable::class)
                Unit
            }
            6 -> {
                val module = p1 as Module
                module.factory<GetFleetUseCase>(definition = VehicleDefinitions(2, 22) as Definition<GetFleetUseCase>)
                module.factory<ObserveFleetUseCase>(definition = VehicleDefinitions(2, 23) as Definition<ObserveFleetUseCase>)
                module.factory<RefreshFleetUseCase>(definition = VehicleDefinitions(2, 24) as Definition<RefreshFleetUseCase>)
                module.factory<SelectVehicleUseCase>(definition = VehicleDefinitions(2, 25) as Definition<SelectVehicleUseCase>)
                module.factory<GetSelectedVehicleUseCase>(definition = VehicleDefinitions(2, 26) as Definition<GetSelectedVehicleUseCase>)
                module.factory<RenameVehicleUseCase>(definition = VehicleDefinitions(2, 27) as Definition<RenameVehicleUseCase>)
                module.factory<RemoveVehicleUseCase>(definition = VehicleDefinitions(2, 28) as Definition<RemoveVehicleUseCase>)
                module.factory<AddVehicleUseCase>(definition = VehicleDefinitions(2, 29) as Definition<AddVehicleUseCase>)
                module.factory<GetVehicleDetailsUseCase>(definition = CommonDefinitions(2, 0) as Definition<GetVehicleDetailsUseCase>)
                module.factory<SortVehiclesUseCase>(definition = VehicleDefinitions(2, 21) as Definition<SortVehiclesUseCase>)
                module.factory<GetVehicleImagesUseCase>(definition = VehicleDefinitions(2, 10) as Definition<GetVehicleImagesUseCase>)
                module.factory<GetVehicleSpecsUseCase>(definition = VehicleDefinitions(2, 12) as Definition<GetVehicleSpecsUseCase>)
                module.factory<GetVehicleStatusUseCase>(definition = VehicleDefinitions(2, 13) as Definition<GetVehicleStatusUseCase>)
                module.factory<GetVehicleCapabilitiesUseCase>(definition = VehicleDefinitions(2, 14) as Definition<GetVehicleCapabilitiesUseCase>)
                module.factory<GetVehicleWarningsUseCase>(definition = VehicleDefinitions(2, 15) as Definition<GetVehicleWarningsUseCase>)
                module.factory<GetVehicleOwnershipUseCase>(definition = VehicleDefinitions(2, 16) as Definition<GetVehicleOwnershipUseCase>)
                module.factory<GetVehicleConnectionUseCase>(definition = VehicleDefinitions(2, 17) as Definition<GetVehicleConnectionUseCase>)
                module.factory<GetVehicleEquipmentUseCase>(definition = VehicleDefinitions(2, 18) as Definition<GetVehicleEquipmentUseCase>)
                module.factory<GetVehicleHealthUseCase>(definition = VehicleDefinitions(2, 19) as Definition<GetVehicleHealthUseCase>)
                module.factory<GetVehicleMileageUseCase>(definition = VehicleDefinitions(2, 0) as Definition<GetVehicleMileageUseCase>)
                module.factory<GetVehicleLocationUseCase>(definition = VehicleDefinitions(2, 1) as Definition<GetVehicleLocationUseCase>)
                module.factory<GetVehicleRangeUseCase>(definition = VehicleDefinitions(2, 2) as Definition<GetVehicleRangeUseCase>)
                module.factory<GetVehicleRenderUseCase>(definition = VehicleDefinitions(2, 3) as Definition<GetVehicleRenderUseCase>)
                module.factory<GetVehicleRegistrationUseCase>(definition = VehicleDefinitions(2, 4) as Definition<GetVehicleRegistrationUseCase>)
                module.factory<GetVehicleModelUseCase>(definition = VehicleDefinitions(2, 5) as Definition<GetVehicleModelUseCase>)
                module.factory<GetVehicleTripsUseCase>(definition = VehicleDefinitions(2, 6) as Definition<GetVehicleTripsUseCase>)
                module.factory<GetVehicleWarrantyUseCase>(definition = VehicleDefinitions(2, 7) as Definition<GetVehicleWarrantyUseCase>)
                module.factory<GetVehicleWheelsUseCase>(definition = VehicleDefinitions(2, 8) as Definition<GetVehicleWheelsUseCase>)
                module.factory<GetVehicleTyresUseCase>(definition = VehicleDefinitions(2, 9) as Definition<GetVehicleTyresUseCase>)
                module.factory<GetVehicleGuestsUseCase>(definition = VehicleDefinitions(2, 11) as Definition<GetVehicleGuestsUseCase>)
                module.single<VehicleCache>(definition = AppDefinitions(2) as Definition<VehicleCache>)
                module.single<VehicleRepositoryImpl>(definition = VehicleDefinitions(2, 20) as Definition<VehicleRepositoryImpl>) bind VehicleRepository::class
                module.single<VehicleImageRepositoryImpl>(definition = AppDefinitions(3) as Definition<VehicleImageRepositoryImpl>) bind VehicleImageRepository::class
                module.single<VehicleCapabilityRepositoryImpl>(definition = AppDefinitions(4) as Definition<VehicleCapabilityRepositoryImpl>) bind VehicleCapabilityRepository::class
                module.single<VehicleStatusRepositoryImpl>(definition = AppDefinitions(5) as Definition<VehicleStatusRepositoryImpl>) bind VehicleStatusRepository::class
                module.single<VehicleSpecRepositoryImpl>(definition = AppDefinitions(6) as Definition<VehicleSpecRepositoryImpl>) bind VehicleSpecRepository::class
                module.single<VehicleGuestRepositoryImpl>(definition = AppDefinitions(7) as Definition<VehicleGuestRepositoryImpl>) bind VehicleGuestRepository::class
                Unit
            }
            7 -> {
                val scope = p1 as LazyListScope
                val entries = listEntries
                // The count is entries.size and the key argument is null, so items are keyed by
                // position. Reordering entries then changes which state belongs to which row.
                // Content type and content both read the same entries list.
                scope.items(entries.size, null, ContentTypeLambdas(5, entries), ListEntryContent(0, entries))
                Unit
            }
            8 -> {
                // The cast only checks the argument type and throws if p1 is not an Int.
                // listEntries is read and the result dropped.
                p1 as Int
                listEntries
                Unit
            }
            9 -> {
                val module = p1 as Module
                module.factory<GetGuideUseCase>(definition = CommonDefinitions(2, 1) as Definition<GetGuideUseCase>)
                module.factory<GetGuideTopicsUseCase>(definition = CommonDefinitions(2, 2) as Definition<GetGuideTopicsUseCase>)
                // Registered as factory, so each lookup of GuideRepository builds a new repository
                // with no shared state.
                module.factory<GuideRepositoryImpl>(definition = CommonDefinitions(2, 3) as Definition<GuideRepositoryImpl>) bind GuideRepository::class
                module.factory<GuideViewModel>(definition = CommonDefinitions(2, 4) as Definition<GuideViewModel>)
                Unit
            }
            // A null target gives 100L and any non-null target gives 0L. Both are Long, so callers
            // get a boxed Long, not an Int.
            10 -> if ((p1 as CameraTarget?) == null) 100L else 0L
            11 -> {
                val module = p1 as Module
                module.factory<OrderViewModel>(definition = CommonDefinitions(2, 13) as Definition<OrderViewModel>)
                module.factory<OrderDetailViewModel>(definition = ScreenDefinitions(4) as Definition<OrderDetailViewModel>)
                module.factory<OrderStatusViewModel>(definition = CommonDefinitions(2, 14) as Definition<OrderStatusViewModel>)
                module.factory<GetOrdersUseCase>(definition = CommonDefinitions(2, 5) as Definition<GetOrdersUseCase>)
                module.factory<GetOrderDetailUseCase>(definition = CommonDefinitions(2, 6) as Definition<GetOrderDetailUseCase>)
                module.factory<RefreshOrdersUseCase>(definition = CommonDefinitions(2, 7) as Definition<RefreshOrdersUseCase>)
                module.factory<ObserveOrdersUseCase>(definition = CommonDefinitions(2, 8) as Definition<ObserveOrdersUseCase>)
                module.factory<GetOrderEquipmentUseCase>(definition = CommonDefinitions(2, 9) as Definition<GetOrderEquipmentUseCase>)
                module.factory<GetDeliveryDateUseCase>(definition = CommonDefinitions(2, 10) as Definition<GetDeliveryDateUseCase>)
                // The API provider and cache are singletons, so the repositories below share them.
                module.single<OrderApiProvider>(definition = AppDefinitions(8) as Definition<OrderApiProvider>)
                module.single<OrderCache>(definition = AppDefinitions(9) as Definition<OrderCache>)
                // Like the settings repository, this singleton is also bound to Clearable. Several
                // definitions therefore share that secondary type, and a lookup of one plain
                // Clearable is not unique.
                module.single<OrderRepositoryImpl>(definition = CommonDefinitions(2, 11) as Definition<OrderRepositoryImpl>) binds arrayOf(OrderRepository::class, Clearable::class)
                module.single<OrderEquipmentRepositoryImpl>(definition = CommonDefinitions(2, 12) as Definition<OrderEquipmentRepositoryImpl>) binds arrayOf(OrderEquipmentRepository::class, Clearable::class)
                module.single<OrderEquipmentMapper>(definition = AppDefinitions(10) as Definition<OrderEquipmentMapper>)
                Unit
            }
            // True only when w_2.t returns null for the given string. Any non-null result,
            // whatever its value, gives false.
            12 -> w_2.t(p1 as String) == null
            13 -> {
                val scope = p1 as ServiceLocator
                val resolver = scope as ScopeResolver
                // Retrofit.create builds the API proxy from the Retrofit in the scope. The three
                // method references below are bound to this one api instance, so every session
                // call goes through the same proxy.
                val api = (resolver.get(Retrofit::class) as Retrofit).create(HeadlessGarriVia::class.java)
                // The coroutine scope is resolved from the same scope and passed first. Swapping the argument
                // order would break the constructor call.
                val dispatcher = resolver.get(CoroutineScope::class)
                HeadlessChargingRepository(
                    dispatcher,
                    api::startChargingSession,
                    api::stopChargingSession,
                    api::getChargingSessions
                )
            }
            // Same effect as writing the Connect registrations here. The body lives in
            // registerConnectModule.
            14 -> registerConnectModule(p1)
            15 -> {
                p1 as Int
                // Same shape as kind 8: the Int is checked and defaultSpacing is read without
                // being used in the result.
                defaultSpacing
                Unit
            }
            16 -> {
                val scope = p1 as ServiceLocator
                val api = ((scope as ScopeResolver).get(Retrofit::class) as Retrofit).create(ChargingStationsApi::class.java)
                // The !! throws NullPointerException if create returns null. Since create's return
                // is a platform type, null is not ruled out by the compiler.
                ChargingStationsRepository(api!!)
            }
            17 -> {
                val module = p1 as Module
                module.factory<HelpViewModel>(definition = ConnectDefinitions(2, 13) as Definition<HelpViewModel>)
                module.factory<HelpDetailViewModel>(definition = ScreenDefinitions(5) as Definition<HelpDetailViewModel>)
                module.factory<GetHelpTopicsUseCase>(definition = ConnectDefinitions(2, 6) as Definition<GetHelpTopicsUseCase>)
                module.factory<GetHelpArticleUseCase>(definition = ConnectDefinitions(2, 7) as Definition<GetHelpArticleUseCase>)
                module.factory<SearchHelpUseCase>(definition = ConnectDefinitions(2, 8) as Definition<SearchHelpUseCase>)
                module.factory<GetFaqUseCase>(definition = ConnectDefinitions(2, 9) as Definition<GetFaqUseCase>)
                module.factory<GetContactOptionsUseCase>(definition = ConnectDefinitions(2, 10) as Definition<GetContactOptionsUseCase>)
                module.factory<SendFeedbackUseCase>(definition = ConnectDefinitions(2, 11) as Definition<SendFeedbackUseCase>)
                module.factory<GetTutorialsUseCase>(definition = ConnectDefinitions(2, 12) as Definition<GetTutorialsUseCase>)
                // HelpRepository is one shared instance across all help use cases and view models.
                module.single<HelpRepository>(definition = AppDefinitions(26) as Definition<HelpRepository>)
                Unit
            }
            18 -> {
                // These three branches only check that p1 is a String. A non-String or null
                // argument throws.
                p1 as String
                Unit
            }
            19 -> {
                p1 as String
                Unit
            }
            20 -> {
                p1 as String
                Unit
            }
            21 -> {
                val module = p1 as Module
                module.factory<GetSubscriptionUseCase>(definition = ConnectDefinitions(2, 14) as Definition<GetSubscriptionUseCase>)
                module.factory<UpdateSubscriptionUseCase>(definition = ConnectDefinitions(2, 15) as Definition<UpdateSubscriptionUseCase>)
                module.single<SubscriptionRepositoryImpl>(definition = ConnectDefinitions(2, 16) as Definition<SubscriptionRepositoryImpl>) bind SubscriptionRepository::class
                // The cache is a singleton that the subscription repository and its users share.
                module.single<SubscriptionCache>(definition = AppDefinitions(27) as Definition<SubscriptionCache>)
                Unit
            }
            // Delegates to registerServiceModule, which returns Unit like the inline module
            // branches.
            22 -> registerServiceModule(p1)
            23 -> {
                val scope = p1 as ServiceLocator
                val api = ((scope as ScopeResolver).get(Retrofit::class) as Retrofit).create(ChargingTariffsApi::class.java)
                // Same pattern as the stations branch: the api comes from the scope's Retrofit,
                // and !! throws if it is null.
                ChargingTariffsRepository(api!!)
            }
            24 -> {
                val builder = p1 as JsonBuilder
                // Sets the builder's fields in place. The builder object passed in is changed and
                // nothing new is returned.
                builder.ignoreUnknownKeys = true
                builder.explicitNulls = false
                Unit
            }
            25 -> {
                val scope = p1 as ServiceLocator
                // Context is taken from the SDK scope, so the scope must have Context registered
                // before this runs.
                val context = (scope as ScopeResolver).get(Context::class) as Context
                SdkPreferences(context)
            }
            26 -> {
                // Accepts only a Boolean. Null or another type throws on the cast.
                p1 as Boolean
                Unit
            }
            // Kinds 27 and 28 both format the Int the same way. A null p1 throws on the cast.
            27 -> formatValue(p1 as Int)
            28 -> formatValue(p1 as Int)
            else -> {
                // Reached for every kind not matched above. It only checks that p1 is a
                // CameraEvent.
                p1 as CameraEvent
                Unit
            }
        }
    }
}
