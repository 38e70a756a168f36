package app.sdk

import api.AppSettings
import veltenor.charging.multicharge.sdk.internal.MultiChargeSdkImpl

/** The app settings that the multi-charge SDK was created with (its constructor's `p`). */
val MultiChargeSdkImpl.settings: AppSettings
    get() = p
