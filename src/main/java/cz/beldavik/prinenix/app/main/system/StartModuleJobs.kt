package cz.beldavik.prinenix.app.main.system

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * What the jobs from the program's start resolve that no loaded module defines.
 */
val startModuleJobs = module {
    // The sign-in: the app's browser (DefinitionFactory2 kind 23, left out with its dispatcher) over the device's
    // package manager and the deeplink handler; the activity's result handler launches its links.
    single { app.browser.CustomTabsLauncher(androidContext().packageManager, get()) }
}
