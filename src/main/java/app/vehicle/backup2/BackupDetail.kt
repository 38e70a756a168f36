package app.vehicle.backup2

/**
 * The function of a services backup whose detail is opened: its charging settings ([ChargingBackup]) or its air
 * conditioning settings ([AirConditioningBackup]).
 */
enum class BackupDetail {
    Charging,
    AirConditioning,
}
