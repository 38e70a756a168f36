package app.di17

import app.viewmodel4.FeatureViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

internal object AppModule {
    /**
     * Koin module that lets FeatureViewModel be injected through its constructor.
     */
    val appModule = module {
        viewModelOf(::FeatureViewModel)
    }
}
