package app.serializers

/** The wallbox pairing request as the pairing view model names it. */
typealias PairingRequest = PairChargingStationRequest

/** One configuration field's value in a [PairingRequest]. */
typealias PairingField = PairChargingStationRequest.Field
