/*
 * Declares a Koin module that provides one shared AppService instance.
 */
package app.di9

import app.service.AppService
import org.koin.dsl.module

val appModule = module {
    single { AppService(get(), get(), get()) }
}
