/*
 * Koin module for the app's view models: FeatureViewModel is built by constructor reference, and
 * LicenseStatusViewModel gets the StringResource that Koin resolves.
 */
package app.di17

import app.viewmodel4.FeatureViewModel
import app.license.ui.LicenseStatusViewModel
import app.resources.StringResource
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

internal object AppModule {
    val appModule = module {
        viewModelOf(::FeatureViewModel)
        // The licence status label (LicenseRouteScreens.LicenseStatusScreen) over the app's strings.
        viewModel { LicenseStatusViewModel(get<StringResource>()) }
    }
}
