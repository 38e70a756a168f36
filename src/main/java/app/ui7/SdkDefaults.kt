package app.ui7

import app.compose3.Brand

/** The brand whose look the multi-charge SDK's screens take, as the app creates the SDK (app.di35.SdkInitializer). */
object SdkDefaults : Brand
