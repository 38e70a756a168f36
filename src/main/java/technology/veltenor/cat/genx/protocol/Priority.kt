package technology.veltenor.cat.genx.protocol

/**
 * Describes the importance of the message.
 *
 * @property value raw value of the priority
 */
enum class Priority(internal val value: UInt8) {

    /** Use this value when the message contains information related to a low important event. */
    LOW(0x00),

    /** Use this value when the message contains information related to a medium important event. */
    MIDDLE(0x01),

    /** Use this value when the message contains information related to a high important event. */
    HIGH(0x02),

    /** Use this value when the message contains information related to a most important event. */
    HIGHEST(0x03)
}
