package cz.beldavik.prinenix.app.main.system

import app.account.AllBadgesViewModel
import app.account.BadgeCategoryViewModel
import app.account.BadgeCountViewModel
import app.account.BadgeDetailViewModel
import app.account.BadgeGroupViewModel
import app.account.BadgeListViewModel
import app.account.BadgeScreenViewModel
import app.account.BadgeSummaryViewModel
import app.account.ChallengeViewModel
import app.account.ChallengesViewModel
import app.account.DialogHolder
import app.account.PointsViewModel
import app.account.ReferralViewModel
import app.account.RewardDetailViewModel
import app.booking2.AppointmentViewModel
import app.charging.ui2.ForecastViewModel
import app.charging.ui2.SettingsViewModel
import app.charging.ui2.TemperatureLabelViewModel
import app.charging.ui2.TemperatureViewModel
import app.charging4.ChargingScreenViewModel
import app.charging4.ChargingViewModel
import app.climate4.ClimateViewModel
import app.climate4.PlanEditViewModel
import app.compose3.NavigatorViewModel
import app.contact.ContactFormViewModel
import app.contact.DealerViewModel
import app.contact.VideoPlayerViewModel
import app.howto.HowToVideosViewModel
import app.parking.ui.QrScannerViewModel
import app.permission2.PermissionViewModel
import app.ui10.WizardSuccessViewModel
import app.valvaria.RouteEditorViewModel
import app.vehicle.health.WarningsViewModel
import app.vehicle9.EnrollmentViewModel
import app.wizard.currency.CurrencyViewModel
import confirmation.ConfirmationViewModel
import dealer.state.ProfileViewModel
import onboarding.KolaWizardOnboardingViewModel
import parking.ParkingPaymentViewModel
import org.koin.core.definition.Definition
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The screens' view models (koinViewModel) that no loaded module registers: a new instance per screen, as the other
 * view models. Where a dispatcher that the build holds has the view model's arm, its arm is registered; where the
 * arm is in a dispatcher left out of the build, its constructor call is copied here with the types the arm resolves;
 * else the view model is built from its constructor, each argument resolved by its type (as the dispatchers' untyped
 * scope.get() arms do).
 */
val startModuleViewModels = module {
    // Settings: the profile settings (di21 ServiceFactory 20) and the language settings (28, over 26's repository)
    viewModel(definition = app.di21.ServiceFactory(2, 20) as Definition<account.profile.SettingsViewModel>)
    viewModel(definition = app.di21.ServiceFactory(2, 28) as Definition<app.viewmodel4.SettingsViewModel>)
    factory(definition = app.di21.ServiceFactory(2, 26) as Definition<app.reader.ReaderSettingsRepository>)

    // Charging: di18 DefinitionFactory2 13, 1 and 6 (left out of the build)
    viewModel {
        app.charging4.LoadingViewModel(get<app.action3.ListenerInvoker>(), get<app.flow10.SyncProvider>(), get<app.resources.StringResource>(), get<app.flow10.DataFlowProvider>())
    }
    viewModel {
        app.charging4.LocaleAwareViewModel(get<app.action3.ListenerInvoker>(), get<app.deeplink.StringUpdateHandler>(), get<app.deeplink.LookupHandler>(), get<app.net.request.UrlRequestInvoker>())
    }
    viewModel { app.charging4.ProfileViewModel(get<app.action3.ListenerInvoker>()) }
    viewModelOf(::ChargingScreenViewModel)
    viewModelOf(::ChargingViewModel)

    // Climate
    viewModelOf(::ClimateViewModel)
    viewModelOf(::PlanEditViewModel)

    // Departure planner: di12 ModuleDefinitions 18 (built) and 14, 16, 17, 19 (left out; their arms resolve the
    // constructors' types)
    viewModel(definition = app.di12.ModuleDefinitions(2, 18) as Definition<app.charging.ui2.DepartureTimersViewModel>)
    viewModelOf(::TemperatureViewModel)
    viewModelOf(::SettingsViewModel)
    viewModelOf(::ForecastViewModel)
    viewModelOf(::TemperatureLabelViewModel)

    // Loyalty and badges: config3 FactoryDispatcher's arms (a file outside the build) resolve every argument by the
    // constructor's type; the profile header's DialogHolder is config3 DefinitionFactory2's default arm
    viewModelOf(::AllBadgesViewModel)
    viewModelOf(::BadgeCategoryViewModel)
    viewModelOf(::BadgeCountViewModel)
    viewModelOf(::BadgeDetailViewModel)
    viewModelOf(::BadgeGroupViewModel)
    viewModelOf(::BadgeListViewModel)
    viewModel { BadgeScreenViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModelOf(::BadgeSummaryViewModel)
    viewModelOf(::ChallengeViewModel)
    viewModelOf(::ChallengesViewModel)
    viewModelOf(::DialogHolder)
    viewModelOf(::PointsViewModel)
    viewModelOf(::ReferralViewModel)
    viewModelOf(::RewardDetailViewModel)
    // the loyalty consent and product list (di15 DefinitionFactory 2 and 10)
    viewModel(definition = app.di15.DefinitionFactory(2, 2) as Definition<app.loyalty.ui.ConsentViewModel>)
    viewModel(definition = app.di15.DefinitionFactory(2, 10) as Definition<app.loyalty.ui.ListViewModel>)

    // Services and payment (di15 DefinitionFactory 8, 7, 9, 3, 6)
    viewModel(definition = app.di15.DefinitionFactory(2, 8) as Definition<app.payment.viewmodel.PaymentStateViewModel>)
    viewModel(definition = app.di15.DefinitionFactory(2, 7) as Definition<app.payment.viewmodel.SessionViewModel>)
    viewModel(definition = app.di15.DefinitionFactory(2, 9) as Definition<app.services.SessionViewModel>)
    viewModel(definition = app.di15.DefinitionFactory(2, 3) as Definition<app.tariff2.ScreenModel>)
    viewModel(definition = app.di15.DefinitionFactory(2, 6) as Definition<app.ui.viewmodel.ContentViewModel>)
    viewModelOf(::AppointmentViewModel)

    // Parking: di5 ModuleDefinition 13 and 14 (left out of the build)
    viewModel {
        app.parking3.FilterViewModel(get(), get<app.action3.ListenerInvoker>(), get<app.places.ResetStateAction>(), get<app.places.ClearStateAction>(), get<app.resources.StringResource>())
    }
    viewModel { app.parking3.ParkingViewModel(get(), get<app.places.MapChargingFilterAction>()) }
    viewModelOf(::QrScannerViewModel)
    viewModelOf(::ParkingPaymentViewModel)

    // Maps and places: the chips (di34 ModuleDefinitionLambda 14) and the POI change tracker (config15 25, left out)
    viewModel(definition = app.di34.ModuleDefinitionLambda(14) as Definition<app.places3.ChipsViewModel>)
    viewModel { app.poi.ChangeTracker(get<app.action3.ListenerInvoker>(), get<map.poi.SaveCoordinator>()) }
    viewModelOf(::RouteEditorViewModel)

    // The rest
    viewModel(definition = app.di4.ViewModelFactory(3) as Definition<app.backup.BackupViewModel2>)
    viewModel(definition = app.di34.DependencyDefinitions(2, 19) as Definition<app.biometric.FilterViewModel>)
    // di32 DefinitionLambda 25, 18, 20 (left out of the build)
    viewModel { app.action6.ActionWrapper(get<app.vehicle.coroutines.LastVersionChecker>()) }
    viewModel { app.feature.report.TripDetailsState(get<app.certificate2.VehicleDetailsAction>()) }
    viewModel {
        app.feature.report.TripListViewModel(get<app.action3.ListenerInvoker>(), get<app.flows.CombinedFlowFactory>(), get<app.flows.FlowFactory>(), get<app.resources.StringResource>(), get<app.genx.mapping.GetUnitPreference>(), get<app.mapping2.OverviewPresenter>(), get<app.mapping2.DetailPresenter>(), get<app.action5.ActionExecutor>())
    }
    // config10 ModuleDefinition 8 and definitions4 ModuleDefinition 9 (left out of the build)
    viewModelOf(::EnrollmentViewModel)
    viewModel {
        app.velmetro.viewmodel.VelmetroViewModel(get<app.action3.ListenerInvoker>(), get<app.resources.StringResource>(), get<app.genx.mapping.SaveToggle>(), get<app.account2.ScopedEmitAction>(), get<app.genx.mapping.ReminderUseCase>(), get<app.flow6.DealerStatusChecker>(), get<app.account2.SessionFactoryAction>(), get<app.action5.ActionExecutor>(), get<app.events.EventHandler>(), get<activation.ActivationTrigger>(), get<app.data.RequestHandler>(), get<app.action5.ActionResolver>())
    }
    // di34 ModuleDefinitionLambda's car state banner (left out of the built arms)
    viewModel {
        banner.CarStateViewModel(get<app.resources.StringResource>(), get<app.enrollment2.CloseSessionAction>(), get<app.enrollment2.StateGetter>(), get<app.enrollment2.EnrollmentStatusAction>(), get<app.enrollment2.EnrollmentQrIntroAction>(), get<app.enrollment2.ConvertAndCollect>(), get<app.enrollment2.EnrollmentCodeAction>(), get<app.enrollment2.SearchServiceAction>())
    }
    viewModelOf(::NavigatorViewModel)
    viewModelOf(::ContactFormViewModel)
    viewModelOf(::DealerViewModel)
    viewModelOf(::VideoPlayerViewModel)
    viewModelOf(::HowToVideosViewModel)
    viewModelOf(::PermissionViewModel)
    viewModelOf(::WizardSuccessViewModel)
    viewModelOf(::WarningsViewModel)
    viewModelOf(::CurrencyViewModel)
    viewModelOf(::ConfirmationViewModel)
    viewModelOf(::ProfileViewModel)
    viewModelOf(::KolaWizardOnboardingViewModel)
    // The QuadaRia onboarding (QuadaRiaScreens: parametersOf(its pages, its screen id)): assumption: its page count is
    // the number of pages passed and its onboarding key the screen id.
    viewModel { p -> app.onboarding3.OnboardingViewModel(get(), (p.values[0] as List<*>?)?.size ?: 0, p.values[1] as String) }
}
