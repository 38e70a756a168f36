package app.subscribe

import api.AppSettings

/** The multi-charge SDK's settings as the app creates the SDK (app.di35.SdkInitializer switches subscriptions off). */
class SubscribeOptions : AppSettings()
