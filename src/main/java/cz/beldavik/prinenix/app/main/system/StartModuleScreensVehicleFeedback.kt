package cz.beldavik.prinenix.app.main.system

import app.contact.prefs.ContactUsAction
import app.feedback.WarningsViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The view models of the screens that no loaded module registers.
 */
val startModuleScreensVehicleFeedback = module {
    // vehicleFeedbackSending: the saved vehicle feedback's send (app.config15 DefinitionLambda kind 7, left out).
    viewModel { WarningsViewModel(get(), get(), get(), get(), get(), get()) }
    // Its close after the success: back to the contact screen (app.modules3 ModuleLambda's di39 kind 6, over the
    // navigator as the settings' EventData).
    factory { ContactUsAction(get()) }
    // The saved feedback it reads once at its start (app.di24 DefinitionLambda kind 18, over
    // the feedback's ListenerHolder as StartModuleServices binds it).
    factory { app.notification.ValueGetter(get()) }
}
