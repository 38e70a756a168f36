package app.account2

/**
 * The session flow's source that VehicleStatusSupplier maps to the parking state: the session factory action
 * ([SessionFactoryAction], as DefinitionLambda's definition 26 resolves it).
 */
interface PaymentOptionType
