package app.account2

/**
 * The selected vehicle's source that VehicleStatusProvider switches to the vehicle's status: the holder of the
 * selected VIN ([HolderAction], as DefinitionLambda's definition 28 resolves it).
 */
interface PaymentType
