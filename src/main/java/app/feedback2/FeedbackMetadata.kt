/*
 * Pairs the reporting device with application metadata for one feedback entry.
 */
package app.feedback2

data class FeedbackMetadata(val device: Device, val application: FeedbackAppMetadata)
