package rpa

import storage.SecureStorage
import technology.veltenor.cat.genx.crypto.EdDSASigning
import java.util.regex.Pattern

/**
 * Details about the app that uses the library.
 *
 * @param appName Name of the app, also part of [storageIdentifierPrefix]
 */
data class AppDetails private constructor(
    val appName: String,
    internal val appVersion: String,
    internal val existingLocalKeyPair: EdDSASigning.KeyPair?,
    val secureStorage: SecureStorage,
    internal val storageIdentifierPrefix: String,
) {
    /**
     * Sets a fixed app version and no key pair; the prefix keeps only ASCII letters and digits of
     * appName, so "My App!" gives suffix "MyApp".
     */
    constructor(
        appName: String,
        secureStorage: SecureStorage,
    ) : this(
        appName = appName,
        appVersion = "7.8.2",
        existingLocalKeyPair = null,
        secureStorage = secureStorage,
        storageIdentifierPrefix = "technology.veltenor.cat.norrevik.plugin.${appName.replace(Pattern.compile("[^A-Za-z0-9]").toRegex(), "")}",
    )
}
