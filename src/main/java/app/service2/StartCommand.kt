package app.service2

/**
 * Command to start a background service.
 *
 * @property serviceClass The service class to start.
 */
data class StartCommand(val serviceClass: Class<*>) : ServiceCommand()
