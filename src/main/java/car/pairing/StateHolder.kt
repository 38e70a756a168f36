package car.pairing

/**
 * Binds pairing state to the manager that owns it.
 */
internal class StateHolder(val owner: PairingManager)
