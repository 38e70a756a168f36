package cz.beldavik.prinenix.app.main.system

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The view models of the screens written in the screens round (stop 37, misc routes) that no loaded module registers.
 */
val startModuleScreensLogoutError = module {
    // logoutError: the sign-out's first error (PendingErrorPoller over the one PendingEntries), the login's end
    // (FinishLoginAction) and the texts.
    viewModel { app.status.ui.LogoutErrorViewModel(get(), get(), get()) }
}
