package app.airconditioning

/**
 * Only fetches from the API; nothing is written to the database here.
 */
suspend fun AirConditioningRepository.fetchAirConditioningStatus(vin: String) =
    apiProvider
        .withApiForCar()
        .getAirConditioning(vin)
