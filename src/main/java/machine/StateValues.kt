package machine

/** Values that a flow state carries besides its class, handed to the current screen handler. */
open class StateValues(val values: Map<String, Any?> = emptyMap())
