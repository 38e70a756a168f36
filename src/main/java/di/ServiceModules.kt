/*
 * Registers a Koin factory that builds a new ListenerInvoker on each request, resolving its
 * argument with get().
 */
package di

import app.action3.ListenerInvoker
import org.koin.core.module.Module
import org.koin.dsl.module

internal object ServiceModules {
    val module: Module =
        module {
            factory<ListenerInvoker> {
                ListenerInvoker(get())
            }
        }
}
