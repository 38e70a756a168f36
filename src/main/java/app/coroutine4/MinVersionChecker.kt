/*
 * Decides whether version 7.8.2, written as a literal here, passes a gate built from a blacklist
 * and a last-supported version, both read through BlacklistFetcher. handle delegates to
 * checkVersionGate, which returns false when the blacklist lists 7.8.2. Otherwise it returns the
 * result of comparing the configured last-supported version with 7.8.2.
 */
package app.coroutine4

import app.action3.SuspendHandler
import app.messages.MessageFormatter
import app.logging.FileLogger
import app.ui9.StateUpdater
import blacklist.BlacklistFetcher
import blacklist.VersionKey

class MinVersionChecker(val repository: BlacklistFetcher) : SuspendHandler<Unit, Boolean> {

    override suspend fun handle(params: Unit): Boolean {
        return checkVersionGate()
    }

    suspend fun checkVersionGate(): Boolean {
        if (supportsVersion()) {
            return false
        }
        return isNotOlderThanSupported()
    }

    suspend fun supportsVersion(): Boolean {
        val blacklistedVersions = repository.fetchBlacklistedVersions()
        // Returns true only when the fetched list holds the exact string 7.8.2.
        return blacklistedVersions.contains("7.8.2")
    }

    suspend fun isNotOlderThanSupported(): Boolean {
        val lastVersion = parseVersion(repository.configSource.getString(VersionKey.LastSupportedVersion))
        val currentVersion = parseVersion("7.8.2")

        // If either version cannot be parsed, the check passes.
        if (lastVersion == null || currentVersion == null) {
            return true
        }

        // Example: a last-supported 7.9.0 compares greater than 7.8.2 and gives false, while 7.8.2
        // or 7.7.5 gives true.
        val compare = lastVersion.compareTo(currentVersion)
        return compare <= 0
    }

    companion object {

        fun parseVersion(version: String): KotlinVersion? {
            return try {
                // Example: 7.8.2-beta splits into 7, 8 and 2-beta, and the loop cuts the patch at
                // its first non-digit, giving 2. Each of these throws and ends in the catch, which
                // logs and returns null: fewer than three parts, a non-numeric major or minor, or
                // a patch starting with a non-digit, which leaves an empty string.
                val tokens = version.split(".")
                val major = tokens[0].toInt()
                val minor = tokens[1].toInt()
                var patchString = tokens[2]
                for (i in patchString.indices) {
                    if (!Character.isDigit(patchString[i])) {
                        patchString = patchString.substring(0, i)
                        break
                    }
                }
                val patch = patchString.toInt()
                KotlinVersion(major, minor, patch)
            } catch (e: Exception) {
                FileLogger.writeLog("*MS:" + StateUpdater.tagOf(version), 4, MessageFormatter.format("Parsing version failed: " + e.message))
                null
            }
        }
    }
}
