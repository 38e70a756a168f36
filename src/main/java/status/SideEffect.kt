package status

/** A one-off effect of the guided flow (for example a sound or a vibration) that the session passes on. */
open class SideEffect(val name: String)
