package app.service2

/**
 * Where a view model posts the start and stop of one of the app's services (PaymentViewModel2's session polling):
 * app.telemetry.BankPayProcessTelemetry, whose command flow the activity carries out.
 */
interface CommandSink
