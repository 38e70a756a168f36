package charging.cpoi.models

/** A charging point of interest as the backend's cpoi/{locationId} answers it ([CPOIResponse]). */
typealias ChargingPoi = CPOIResponse
