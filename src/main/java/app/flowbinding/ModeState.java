package app.flowbinding;

/**
 * The base of the flow binding's modes (Mode.IDLE, BUSY, READY): they carry no fields and are
 * compared by identity.
 */
public abstract class ModeState {
}
