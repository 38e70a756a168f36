package app.vehicle.viewmodel

/**
 * What the contract screen shows for the offline plug-and-charge overview: the Audi status, the
 * Audi list or a third-party provider (its subclasses).
 */
sealed class ContractUi
