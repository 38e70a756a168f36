package config

/** The app's remote configuration under the name the bug report's view model takes it by. */
typealias ConfigProvider = RemoteConfigProvider
