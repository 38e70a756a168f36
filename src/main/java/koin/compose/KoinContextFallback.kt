/*
 * Function object that falls back to the global Koin instance when Compose has no Koin context,
 * logging an info-level warning each time it is invoked. Arity 0 returns the Koin instance itself
 * and any other arity returns its root scope; either way error throws IllegalStateException if
 * Koin was not started. The companion holds one shared instance per case.
 */
@file:OptIn(KoinInternalApi::class)

package koin.compose

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.logger.Level

class KoinContextFallback(
    private val arity: Int,
) : () -> Any {

    override fun invoke(): Any {
        // Example: DEFAULT_CONTEXT_INSTANCE has arity 1, so it takes the else branch and yields
        // rootScope.
        return when (arity) {
            0 -> {
                val koin = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
                koin.logger.log(
                    Level.INFO,
                    "[Warning] - No Koin context defined in Compose, fallback to default Koin context.\nUse KoinContext(), KoinAndroidContext() or KoinApplication() to setup or create Koin context with Compose and avoid such message.",
                )
                koin
            }
            else -> {
                val koin = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
                koin.logger.log(
                    Level.INFO,
                    "[Warning] - No Koin context defined in Compose, fallback to default Koin context.\nUse KoinContext(), KoinAndroidContext() or KoinApplication() to setup or create Koin context with Compose and avoid such message.",
                )
                koin.scopeRegistry.rootScope
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_INSTANCE = KoinContextFallback(arity = 0)

        @JvmField
        val DEFAULT_CONTEXT_INSTANCE = KoinContextFallback(arity = 1)
    }
}
