package app.subscribe

import app.config6.Environment2
import veltenor.charging.multicharge.sdk.internal.EnvironmentDefinition
import veltenor.charging.multicharge.sdk.internal.EnvironmentDescriptor

/**
 * The app's backend environment as the multi-charge SDK takes it (app.di35.SdkInitializer). The SDK's backend
 * address for each environment is the SDK's own (its code is not available), so none is given here.
 */
class SdkEnvironmentWrapper(environment: Environment2) :
    EnvironmentDefinition(EnvironmentDescriptor(environment.name, ""))
