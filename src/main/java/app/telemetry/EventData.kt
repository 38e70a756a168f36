package app.telemetry

import android.content.Context

/**
 * Where the use-case reporter reads the app's Android context: its package name goes out as the "app.id" attribute of
 * every use-case event.
 */
class EventData(@JvmField val context: Context) : TelemetryProvider
