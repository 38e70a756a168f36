package app.p2c

/**
 * What the phone asks the car's park-assist function to do.
 */
enum class FunctionRequestStatus {
    STOP,
    START,
    ;

    companion object {
        /** The value sent as each code (its ordinal). */
        @JvmField
        val byCode: Map<Short, FunctionRequestStatus> = entries.associateBy { it.ordinal.toShort() }
    }
}
