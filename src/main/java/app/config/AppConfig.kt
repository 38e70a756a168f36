package app.config

/**
 * The app's remote configuration under the name the vehicle edit view model
 * (app.dispatch5.VehicleEditViewModel) takes it by; Koin resolves it as config.ConfigProvider.
 */
typealias AppConfig = config.RemoteConfigProvider
