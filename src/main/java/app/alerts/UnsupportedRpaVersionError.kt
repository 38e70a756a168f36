/*
 * An EventSink carrying the unsupported version text, which may be null.
 */
package app.alerts

data class UnsupportedRpaVersionError(val version: String?) : EventSink
