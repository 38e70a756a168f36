/*
 * Passes the key to the repository's fetchTariffs and returns its Result unchanged.
 */
package kola.overview

import app.kola.KolaTariffsResponse
import app.kola.service.KolaRepository

suspend fun fetchTariffsCoroutine(source: KolaRepository, key: String): Result<KolaTariffsResponse> {
    return source.fetchTariffs(key)
}
