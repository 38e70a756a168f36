package app.service2

/**
 * A request to start or stop one of the app's services.
 */
sealed class ServiceCommand
