/*
 * Immutable data record of phone, app, manufacturer, model and version strings.
 */
package technology.veltenor.cat.genx

data class DeviceInformation(
    val phoneName: String,
    val appName: String,
    val manufacturerName: String,
    val modelName: String,
    val swVersion: String,
    val appVersion: String
)
