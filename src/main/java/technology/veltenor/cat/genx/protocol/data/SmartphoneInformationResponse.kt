package technology.veltenor.cat.genx.protocol.data

/**
 * Information about the smartphone and the app, sent to the vehicle as smartphone information response.
 */
public data class SmartphoneInformationResponse(
    val phoneName: String,
    val appName: String,
    val manufacturerName: String,
    val modelName: String,
    val swVersion: String,
    val appVersion: String
)
