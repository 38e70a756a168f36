package cz.beldavik.prinenix.app.main.system

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every Koin module of the app, loaded by MainApplication when Koin starts. Modules declared later
 * in the list override earlier definitions of the same type.
 */
val appModules: List<Module> = listOf(
    // Modules that first-commit dispatchers define but that no holder class builds: ConfigBlock kind 13
    // (account actions: ResolveAction, HolderAction, ProviderAction...) and 25 (ActionExecutor, ActionResolver),
    // di/modules3 ModuleDefinition 21 (ContentSupplier, RequestHandler), 12 (startup settings: CrashlyticsUserIdUpdater,
    // StartupSettingsUpdater, StartupStore, StartupSequence), 13 (device-security and vehicle view models, lock/unlock use
    // cases and vehicle status), 14 (consents, agent id, analytics consent, Locale), 15 (ConsentFlow, DealerSyncRunner),
    // 16 (permissions) and 18 (vehicle screen/detail view models, app-rating checks and their preferences),
    // KoinDefinitionLambda 2 (RenderEventSource, StateHolderProvider, EventHandler). First in the list, so that the
    // holders' own definitions still win.
    module { app.vehicle.config.ConfigBlock(13).invoke(this) },
    module { app.vehicle.config.ConfigBlock(25).invoke(this) },
    // ConfigBlock kind 9: the climate view models (the dashboard's climate card ThermostatViewModel, GarageViewModel,
    // HeaterViewModel, app.climate4.DashboardViewModel).
    module { app.vehicle.config.ConfigBlock(9).invoke(this) },
    module { app.di.modules3.ModuleDefinition(21).invoke(this) },
    module { app.di.modules3.ModuleDefinition(12).invoke(this) },
    module { app.di.modules3.ModuleDefinition(13).invoke(this) },
    module { app.di.modules3.ModuleDefinition(14).invoke(this) },
    module { app.di.modules3.ModuleDefinition(15).invoke(this) },
    module { app.di.modules3.ModuleDefinition(16).invoke(this) },
    module { app.di.modules3.ModuleDefinition(18).invoke(this) },
    module { app.koin.KoinDefinitionLambda(2).invoke(this) },
    // definitions4 ModuleDefinition kind 11: the SyncUseCase that ModuleDefinition 13's DeviceSecurityViewModel takes.
    module { factory<app.genx.mapping.SyncUseCase>(definition = app.di.definitions4.ModuleDefinition(2, 11) as org.koin.core.definition.Definition<app.genx.mapping.SyncUseCase>) },
    // definitions4 ModuleDefinition kinds 12 and 14: the analytics consent answer's read (HistoryUseCase) and store
    // (PersistSettingsEntry) that the consent dialog's DialogViewModel (ModuleDefinition 14 above) takes.
    module { factory<app.genx.mapping.HistoryUseCase>(definition = app.di.definitions4.ModuleDefinition(2, 12) as org.koin.core.definition.Definition<app.genx.mapping.HistoryUseCase>) },
    module { factory<app.genx.mapping.PersistSettingsEntry>(definition = app.di.definitions4.ModuleDefinition(2, 14) as org.koin.core.definition.Definition<app.genx.mapping.PersistSettingsEntry>) },
    // Module blocks that no holder builds, added for what the start resolves: DiModuleLambda kind 10 (the vehicle
    // state/source/flow providers and VehicleFlowCombiner of NotificationController's and the vehicle flows' chain),
    // di35 ModuleRegistrar kind 19 (the app module: StartupFlow, which VehicleFlowTask of the start's MainViewModel
    // takes, and the NotificationManager single).
    module { app.defaults.limits.DiModuleLambda(10).invoke(this) },
    module { app.di35.ModuleRegistrar(19).invoke(this) },
    // Definition arms that no loaded module registers, for what the start resolves: definitions4 ModuleDefinition
    // kinds 17, 18, 19 and 21 (the settings check CheckAndSave of the first screen's MainViewModel and its use cases),
    // config3 DefinitionFactory kinds 16, 17 and 19 and DefinitionFactory2 kinds 0, 1, 7 and 9 (the loyalty checks
    // of the deep-link handler's ApiAuthenticator and ApiHeaders), definitions3 ModuleDefinition kind 26 (their
    // Collector), di14 EventData kind 11 (ApiHeaders' SubscriptionEligibilityCheck) and di15 DefinitionFactory kind
    // 24 (the LocaleStateHandler of MainActivity's speech recognizer).
    module {
        factory<app.genx.mapping.EmitResolvedMode>(definition = app.di.definitions4.ModuleDefinition(2, 17) as org.koin.core.definition.Definition<app.genx.mapping.EmitResolvedMode>)
        factory<app.genx.mapping.RefreshSettings>(definition = app.di.definitions4.ModuleDefinition(2, 18) as org.koin.core.definition.Definition<app.genx.mapping.RefreshSettings>)
        factory<app.genx.mapping.CheckAndSave>(definition = app.di.definitions4.ModuleDefinition(2, 19) as org.koin.core.definition.Definition<app.genx.mapping.CheckAndSave>)
        factory<app.genx.mapping.IsAutomaticMode>(definition = app.di.definitions4.ModuleDefinition(2, 21) as org.koin.core.definition.Definition<app.genx.mapping.IsAutomaticMode>)
    },
    module {
        factory<app.loyalty.NotificationUseCase>(definition = app.config3.DefinitionFactory(16) as org.koin.core.definition.Definition<app.loyalty.NotificationUseCase>)
        factory<app.loyalty.DownloadRepository>(definition = app.config3.DefinitionFactory(17) as org.koin.core.definition.Definition<app.loyalty.DownloadRepository>)
        factory<app.loyalty.NotesRepository>(definition = app.config3.DefinitionFactory(19) as org.koin.core.definition.Definition<app.loyalty.NotesRepository>)
        factory<app.loyalty.SectionParamHandler>(definition = app.config3.DefinitionFactory2(0) as org.koin.core.definition.Definition<app.loyalty.SectionParamHandler>)
        factory<app.loyalty.ProgramAvailabilityCheck>(definition = app.config3.DefinitionFactory2(1) as org.koin.core.definition.Definition<app.loyalty.ProgramAvailabilityCheck>)
        factory<app.loyalty.RewardLabelProvider>(definition = app.config3.DefinitionFactory2(7) as org.koin.core.definition.Definition<app.loyalty.RewardLabelProvider>)
        factory<app.loyalty.TelemetricEntryLoader>(definition = app.config3.DefinitionFactory2(9) as org.koin.core.definition.Definition<app.loyalty.TelemetricEntryLoader>)
        factory<app.loyalty.Collector>(definition = app.di.definitions3.ModuleDefinition(26) as org.koin.core.definition.Definition<app.loyalty.Collector>)
        factory<app.subscriptions.flow.SubscriptionEligibilityCheck>(definition = app.di14.EventData(2, 11) as org.koin.core.definition.Definition<app.subscriptions.flow.SubscriptionEligibilityCheck>)
        factory<app.locale.LocaleStateHandler>(definition = app.di15.DefinitionFactory(2, 24) as org.koin.core.definition.Definition<app.locale.LocaleStateHandler>)
    },
    api.services.DefaultLogConfig.logger,
    app.analytics4.AnalyticsConfig.settings,
    app.bridge2.SharedInstanceBridge.sharedInstance,
    app.config.defaults.AppDefaults.defaults,
    app.config.primary.PrimaryFontConfig.config,
    app.config.secondary.SecondaryFontConfig.config,
    app.config10.ServiceLocator.services,
    app.config11.SettingsHolder.config,
    app.config13.ConfigHolder.config,
    app.config14.AppConfig.sharedConfig,
    app.config15.ConfigHolder.config,
    app.config16.AppConfigHolder.CONFIG,
    app.config17.AppConfig.DEFAULT_CONFIG,
    app.config2.ConfigHolder.config,
    app.config3.Defaults.config,
    app.config4.SecondaryRegistry.instance,
    app.config5.DefaultSettings.defaults,
    app.config7.ConfigHolder.instance,
    app.config8.ConfigProvider.defaultConfig,
    app.config9.SharedConfigHolder.defaultConfig,
    app.core2.StoreHolder.store,
    app.defaults.SharedStateHolder.defaultState,
    app.defaults.flags.FlagDefaults.defaults,
    app.defaults.limits.LimitDefaults.defaults,
    app.defaults.toggles.ToggleDefaults.defaults,
    app.di.definitions3.LoggerHolder.logger,
    app.di.definitions4.DefinitionsStateHolder.config,
    app.di.modules2.DefaultSettingsHolder.defaultState,
    app.di.modules2.SettingsInitializer.initialState,
    app.di.modules3.TestDriveConfig.testDriveSettings,
    app.di.modules6.DefaultOptions.defaultOptions,
    app.di13.AppRegistry.instance,
    app.di14.DefaultSettings.defaults,
    app.di15.SharedStateHolder.config,
    app.di18.OptionsHolder.options,
    app.di26.SharedPreferencesHolder.preferences,
    app.di27.TestDriveDefaults.preferences,
    app.di3.ColorConfigHolder.config,
    app.di31.PoiPickerMapDefaults.poiPickerModule,
    app.di32.MapsSettings.mapsState,
    app.di34.StartupDefaults.defaults,
    app.di36.DefaultOptions.defaultOptions,
    app.di37.SharedInstanceHolder.sharedInstance,
    app.di39.TelemetryConfig.settings,
    app.di4.DefaultSettings.defaults,
    app.di7.PreferenceDefaults.defaultSettings,
    app.di8.AppConfig.settings,
    app.flags.beta.BetaFlags.flags,
    app.flags.core.FeatureFlags.flags,
    app.flags.debug.DebugFlags.flags,
    app.flags2.FlagHolder.flags,
    app.flags4.FeatureFlags.settings,
    app.init.Defaults.defaults,
    app.logging2.LoggerHolder.defaultConfig,
    app.logging3.AppLogging.CONFIG,
    app.modules.ModuleStateHolder.config,
    app.modules2.ThemeDefaults.defaultState,
    app.preferences.DefaultPreferences.defaults,
    app.preferences2.PreferenceDefaults.defaults,
    app.preferences3.PreferencesHolder.preferences,
    app.registry2.SharedInstanceRegistry.sharedInstance,
    app.registry3.ModuleConfig.config,
    app.remote2.RemoteConfig.settings,
    app.route.map.RouteMapStyles.mapStyleRegistry,
    app.settings.SettingsHolder.defaults,
    app.settings10.SettingsDefaults.defaultSettings,
    app.settings2.SettingsHolder.defaultSettings,
    app.settings3.SettingsHolder.settings,
    app.settings5.SettingsLoggerHolder.logger,
    app.settings7.SettingsDefaults.defaults,
    app.settings9.SettingsHolder.settings,
    app.setup.SetupDefaults.defaults,
    app.shared.SharedInstances.sharedInstance,
    app.shared2.SharedInstances.sharedInstance,
    app.state10.DefaultStateHolder.defaultState,
    app.state2.SharedState.state,
    app.tracking3.TrackerHolder.defaultTracker,
    config.DefaultConfig.defaults,
    defaults.SettingsDefaults.defaults,
    defaults2.ThemeDefaults.defaultTheme,
    di3.SystemThemeHolder.CONFIG,
    di5.AppLoggerConfig.loggerConfig,
    maps.MapsSectionKeys.mapsSectionStyle,
    preferences.PreferencesHolder.preferences,
    prefs.SettingsDefaults.defaultSettings,
    settings.DefaultConfigHolder.config,
    settings2.AppSettingsHolder.settings,
    settings3.SettingsHolder.defaultSettings,
    tokens.ThemeConfigHolder.config,
    ui.theme.dark.DarkThemeHolder.CONFIG,
    ui.theme.light.LightThemeHolder.CONFIG,
    app.defaults.toggles.AppModules,
    app.di.stateModule,
    app.di.modules2.module2,
    app.di17.AppModule.appModule,
    app.di19.DiModule.module,
    app.di2.DependencyModule.module,
    app.di20.HttpClientFactory.networkModule,
    di.ServiceModules.module,
    di3.ServiceDefinitions,
    app.consent5.consentModule,
    // modules that nothing loaded: the error screen's view model (di11), the map screen's and speech search's view
    // models (MapSearchModule) and di16's component
    app.di11.ServiceModules.module,
    app.map.search.MapSearchModule.module,
    app.di16.module,
    startModule,
    // the launch's bindings of interfaces that no loaded module bound (deep links, notifications, loyalty stores, telemetry, sign-in tokens)
    startModuleMainScreen,
    startModuleFeatures,
    startModuleAccount,
    startModuleServices,
    startModuleLogin,
    startModuleMaps,
    startModuleVehicle,
    startModuleScreensLoyalty,
    startModuleScreensMaps,
    startModuleScreensRoutes,
    startModuleScreensLogoutError,
    startModuleViewModels,
    startModuleScreensLoyaltyBadges,
    startModuleScreensMapsParking,
    startModuleJobs,
    startModuleLegalNoticeCertificate,
    startModulePoiPickerMap,
    startModuleNavigatorScreens,
    startModuleScreensPayToFuel,
    startModuleScreensVehicleFeedback,
    startModuleHomeJobs,
    startModuleBottomBar,
    startModuleChargingSession,
    startModuleScreensVehicle,
)
