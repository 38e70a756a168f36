/*
 * Identifies a device by its model name and operating system version.
 */
package app.feedback2

data class Device(val model: String, val osVersion: String)
