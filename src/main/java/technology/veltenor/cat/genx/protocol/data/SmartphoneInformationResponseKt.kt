/*
 * Parses and builds the payload of a smartphone information response: six text fields, each ended
 * by a 0x00 byte, in the order phoneName, manufacturerName, modelName, swVersion, appVersion,
 * appName. toSmartphoneInformationResponse checks the framing first, then splits the bytes into
 * fields and returns null with a warning on any failure. toByteArray writes the fields in the same
 * order, and the message helpers only build log text.
 */
@file:JvmName("SmartphoneInformationResponseKt")

package technology.veltenor.cat.genx.protocol.data

import technology.veltenor.cat.lcclog.logWarn

private fun endMismatchMessage(data: ByteArray) = "toSmartphoneInformationResponse(): " +
        "SmartphoneInformationResponse must end with ${0x00.toString(16)}, " +
        "but ends with ${data.lastOrNull()}"

fun delimiterCountMessage(delimiterCount: Int) = "toSmartphoneInformationResponse(): " +
        "SmartphoneInformationResponse should have 6 delimiter but has $delimiterCount"

fun phoneNameDecodeErrorMessage() =
    "toSmartphoneInformationResponse(): could not decode 'phoneName'"

fun manufacturerNameDecodeErrorMessage() =
    "toSmartphoneInformationResponse(): could not decode 'manufacturerName'"

fun modelNameDecodeErrorMessage() =
    "toSmartphoneInformationResponse(): could not decode 'modelName'"

fun swVersionDecodeErrorMessage() =
    "toSmartphoneInformationResponse(): could not decode 'swVersion'"

fun appVersionDecodeErrorMessage() =
    "toSmartphoneInformationResponse(): could not decode 'appVersion'"

fun appNameDecodeErrorMessage() =
    "toSmartphoneInformationResponse(): could not decode 'appName'"

internal fun ByteArray.toSmartphoneInformationResponse(): SmartphoneInformationResponse? {
    val delimiterCount = this.count { it == 0x00.toByte() }

    // An empty array, or one not ending in 0x00, is rejected here, so no unterminated trailing
    // field can get through.
    if (this.lastOrNull() != 0x00.toByte()) {
        logWarn("GenX", null) { endMismatchMessage(this) }
        return null
    }

    // Example: bytes A,0,B,0,C,0,D,0,E,0,F,0 pass with six delimiters, while a seventh zero would
    // mean an extra field and is rejected.
    if (delimiterCount != 6) {
        logWarn("GenX", null) { delimiterCountMessage(delimiterCount) }
        return null
    }

    // Each 0x00 byte terminates one field; the bytes in between form the field's characters
    val strings = mutableMapOf<Int, String>()
    var stringIndex = 0

    // Bytes before the first zero go to key 0, bytes after it go to key 1, and so on, and each
    // non-zero byte is appended as one character.
    forEach { byte ->
        if (byte == 0x00.toByte()) {
            stringIndex += 1
            return@forEach
        }

        strings[stringIndex] = (strings[stringIndex] ?: "") + byte.toInt().toChar()
    }

    // A key is only created when its field has at least one byte, so an empty field (a leading
    // zero or two adjacent zeros) leaves it null and the parse fails.
    val phoneName = strings[0]

    if (phoneName == null) {
        logWarn("GenX", null) { "toSmartphoneInformationResponse(): could not decode 'phoneName'" }
        return null
    }

    val manufacturerName = strings[1]

    if (manufacturerName == null) {
        logWarn("GenX", null) { manufacturerNameDecodeErrorMessage() }
        return null
    }

    val modelName = strings[2]

    if (modelName == null) {
        logWarn("GenX", null) { modelNameDecodeErrorMessage() }
        return null
    }

    val swVersion = strings[3]

    if (swVersion == null) {
        logWarn("GenX", null) { swVersionDecodeErrorMessage() }
        return null
    }

    val appVersion = strings[4]

    if (appVersion == null) {
        logWarn("GenX", null) { appVersionDecodeErrorMessage() }
        return null
    }

    val appName = strings[5]

    if (appName == null) {
        logWarn("GenX", null) { appNameDecodeErrorMessage() }
        return null
    }

    return SmartphoneInformationResponse(
        phoneName = phoneName,
        appName = appName,
        manufacturerName = manufacturerName,
        modelName = modelName,
        swVersion = swVersion,
        appVersion = appVersion
    )
}

// Each field is UTF-8 encoded and followed by a 0x00 delimiter
internal fun SmartphoneInformationResponse.toByteArray(): ByteArray {
    // The field order must match keys 0 to 5 as read by toSmartphoneInformationResponse, not the
    // data class's parameter order.
    return phoneName.encodeToByteArray()
        .plus(0x00.toByte())
        .plus(manufacturerName.encodeToByteArray())
        .plus(0x00.toByte())
        .plus(modelName.encodeToByteArray())
        .plus(0x00.toByte())
        .plus(swVersion.encodeToByteArray())
        .plus(0x00.toByte())
        .plus(appVersion.encodeToByteArray())
        .plus(0x00.toByte())
        .plus(appName.encodeToByteArray())
        .plus(0x00.toByte())
}
