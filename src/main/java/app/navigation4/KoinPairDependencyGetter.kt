/*
 * Does the same Koin lookup as KoinDependencyGetter, but over two classes. Variant 0 fetches
 * EnergyRepository, and every other value fetches PermissionRequester.
 */
package app.navigation4

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import energy.EnergyRepository
import kotlin.jvm.internal.Lambda
import app.di33.PermissionRequester

/** Resolves one of two dependencies from Koin, selected by [variant]. */
class KoinPairDependencyGetter(val captured: ComponentCallbacks, val variant: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        val kClass = when (variant) {
            0 -> EnergyRepository::class
            else -> PermissionRequester::class
        }
        // The result comes back as Any?, and the caller casts it.
        return this.captured.getKoinScope().get<Any?>(kClass)
    }
}
