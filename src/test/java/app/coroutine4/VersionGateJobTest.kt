package app.coroutine4

import app.data.flow.JsonValueReader
import app.loader.Loader
import blacklist.BlacklistFetcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import records.RecordValue
import records.RecordValues
import records.Records

/**
 * The app's version gate at start (this build is 7.8.2): it may run unless its version is on the blocklist or older
 * than the last supported version, both read from the stored settings.
 */
@RunWith(RobolectricTestRunner::class)
class VersionGateJobTest {

    /** As di4's DefinitionLambda arm 3 builds it, over the fetcher and the JSON value reader of ServiceDefinitions. */
    private fun gate(blacklist: String, lastSupported: String): MinVersionChecker {
        val settings = object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = Records(RecordValues(mapOf(
                "BlacklistedVersions" to RecordValue(blacklist),
                "LastSupportedVersion" to RecordValue(lastSupported),
            ))) as T
        }
        return MinVersionChecker(BlacklistFetcher(JsonValueReader(RuntimeEnvironment.getApplication().resources, settings)))
    }

    @Test
    fun `the build runs while supported and not before the last supported version`() = runBlocking {
        assertTrue(gate("""["7.7.0","7.8.1"]""", "7.8.0").handle(Unit))
        assertTrue(gate("[]", "7.8.2").handle(Unit))
        assertFalse(gate("[]", "7.10.0").handle(Unit))
    }

    @Test
    fun `a blocked build is stopped, settings that cannot be read do not stop it`() = runBlocking {
        assertFalse(gate("""["7.8.2"]""", "7.0.0").handle(Unit))
        // A blocklist that is no JSON array counts as empty; a last supported version without a patch is ignored
        assertTrue(gate("7.8.2", "7.0.0").handle(Unit))
        assertTrue(gate("[]", "7.9").handle(Unit))
    }
}
