package app.service2

/**
 * The channel of the app's ongoing services: the Koin module hands it to NotificationChannels together with the
 * NotificationManager, and the view models post their services' start and stop commands to it (its command flow, which
 * FlowCollectLambda reads as the host's channel spec and the activity carries out through FlowDispatcher kind 21).
 */
class ChannelSpec : app.telemetry.BankPayProcessTelemetry()
