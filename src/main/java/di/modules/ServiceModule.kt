/*
 * Koin module registering EntranceRadioData as a factory, so each lookup creates a new instance.
 */
package di.modules

import app.entrance.EntranceRadioData
import org.koin.core.module.Module
import org.koin.dsl.module

abstract class ServiceModule {
    companion object {
        val appModule: Module =
            module {
                factory {
                    EntranceRadioData()
                }
            }
    }
}
