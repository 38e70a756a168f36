/*
 * Asks the repository loader's next source for one VIN's charging data.
 */
package app.charging8

internal suspend fun fetchCharging(repository: ActiveRewardMapper, vin: String) =
    repository.loader.loadNext().getCharging(vin)
