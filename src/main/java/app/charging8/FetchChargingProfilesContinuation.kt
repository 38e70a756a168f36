/*
 * Asks the repository loader's next source for one VIN's charging profiles.
 */
package app.charging8

internal suspend fun fetchChargingProfiles(repository: ActiveRewardMapper, vin: String) =
    repository.loader.loadNext().getChargingProfiles(vin)
