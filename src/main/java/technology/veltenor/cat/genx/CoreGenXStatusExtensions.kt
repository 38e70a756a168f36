/*
 * Fetches last status message text from native code via rawValue.
 */
package technology.veltenor.cat.genx

fun CoreGenXStatus.loadLastStatusMessage(): String = nativeGetLastStatusMessage(rawValue)
private external fun nativeGetLastStatusMessage(cgxStatus: Int): String
