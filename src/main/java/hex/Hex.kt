package hex

/**
 * The bytes as two hex digits each, e.g. `0a ff` as "0aff" (or "0AFF" when [uppercase]).
 */
fun ByteArray.toHexString(uppercase: Boolean): String {
    val hexString = joinToString("") { String.format("%02x", it) }
    return if (uppercase) hexString.uppercase() else hexString
}

/**
 * Reads an even number of hex digits into bytes, two digits a byte.
 */
fun String.hexStringToBytes(): ByteArray =
    ByteArray(length / 2) { index -> substring(index * 2, index * 2 + 2).toInt(16).toByte() }
