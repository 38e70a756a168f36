package app.activation

/**
 * The navigator as the activation screens hold it.
 */
interface ActionHost : ErrorCallbackTask
