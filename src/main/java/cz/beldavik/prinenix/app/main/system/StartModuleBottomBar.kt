package cz.beldavik.prinenix.app.main.system

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The definitions of the main screen's bottom bar that no loaded module registers.
 */
val startModuleBottomBar = module {
    // The bottom bar's state and tab actions (app.checkout2.CheckoutViewModel's built members), from its constructor:
    // the tab actions over the app's navigator, the demo flag and the chosen vehicle's identifier.
    viewModel { app.checkout2.CheckoutViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
