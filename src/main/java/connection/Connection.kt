package connection

/**
 * A connection to the asynchronous message broker (MQTT) through which the car's notifications
 * arrive.
 */
interface Connection
