package statemachine2

/**
 * Marks an event that the current state's nested machine must not receive.
 */
interface InnerStatePassThrough
