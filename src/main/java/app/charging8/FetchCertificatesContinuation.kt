/*
 * Asks the repository loader's next source for one VIN's certificates.
 */
package app.charging8

internal suspend fun fetchCertificates(repository: ActiveRewardMapper, vin: String) =
    repository.loader.loadNext().getCertificates(vin)
