package service

/** How the real-time service is reached; [Inactive] and [Offline] keep the current connection. */
sealed class ServiceCommunicationType

data object Inactive : ServiceCommunicationType()

data object Offline : ServiceCommunicationType()

data object Standard : ServiceCommunicationType()

data object Compat : ServiceCommunicationType()

data object Relay : ServiceCommunicationType()
