package app.service2

/**
 * Command to stop a background service.
 *
 * @property serviceClass The service class to stop.
 */
data class StopCommand(val serviceClass: Class<*>) : ServiceCommand()
