package app.parking.trajectory

/**
 * Values as the app names them; sent by ordinal in C2PNormalPrioVehicleInfoMessagePPE.
 */
enum class EngineType {
    COMBUSTION
}
