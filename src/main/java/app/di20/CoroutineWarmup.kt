/*
 * Looks up the certificate store refresher in the given Koin scope and returns whatever its
 * refresh call produces.
 */
package app.di20

import org.koin.core.scope.Scope
import app.network.CertStoreRefresher

suspend fun warmUp(scope: Scope): Any? {
    val refresher: CertStoreRefresher = scope.get<CertStoreRefresher>()
    return refresher.refresh()
}
