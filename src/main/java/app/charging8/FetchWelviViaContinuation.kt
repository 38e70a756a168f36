/*
 * Asks the repository loader's next source for getWelviVia data by VIN.
 */
package app.charging8

internal suspend fun fetchWelviVia(repository: ActiveRewardMapper, vin: String) =
    repository.loader.loadNext().getWelviVia(vin)
