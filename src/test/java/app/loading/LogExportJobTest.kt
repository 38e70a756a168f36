/*
 * Runs each log exporter and reads back the zip it hands on through BindingOptions.exportFile.
 * exported() subscribes to exportFile, runs the export, and returns the first file emitted.
 * entries() reads every zip entry into a map from name to text. One test checks the app-log
 * archive's name and its two entries. The other checks that the rpa_logs archive holds only the
 * top-level files.
 */
package app.loading

import app.diagnostics.ContextProvider
import app.diagnostics.RuntimeProvider
import app.service.config.BindingOptions
import app.sync.AppLogBuilder
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.zip.ZipFile
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The debug log export: the app's logs (the files under the cache's logs/ and the device log of the last two hours)
 * zipped as AppLog_<session>_<date>.zip, and the park assist's logs (the files of rpa_logs, not its folders) as
 * RpaLogs_<date>.zip, both in the cache's debug-export/ and handed to the activity to share.
 */
@RunWith(RobolectricTestRunner::class)
class LogExportJobTest {

    private val context = RuntimeEnvironment.getApplication()
    private val options = BindingOptions()

    private fun exported(export: suspend () -> Unit): File = runBlocking {
        // UNDISPATCHED starts the collector at once, up to its suspension inside first(), before
        // export() runs. If exportFile does not replay, an emission made during the export is then
        // still caught instead of leaving await() waiting forever.
        val shared = async(start = CoroutineStart.UNDISPATCHED) { options.exportFile.first() }
        export()
        shared.await()
    }

    /**
     * Each entry is read whole and decoded as UTF-8. use closes the ZipFile even when reading
     * fails.
     */
    private fun entries(zip: File) = ZipFile(zip).use { z -> z.entries().toList().associate { it.name to z.getInputStream(it).readBytes().decodeToString() } }

    @Test
    fun `the app's logs are exported as one archive named by session and date`() {
        File(context.cacheDir, "logs").apply { mkdirs() }.resolve("app.log").writeText("started")
        val exporter = LogFileExporter(options, AppLogBuilder(RuntimeProvider(context), ContextProvider(context)), RuntimeProvider(context))

        val zip = exported { exporter.handle("s1") }

        // LocalDate.toString gives the ISO yyyy-MM-dd form for this name, while the park-assist
        // archive below uses dd.MM.yyyy.
        assertEquals(File(context.cacheDir, "debug-export/AppLog_s1_${LocalDate.now()}.zip"), zip)
        val logs = entries(zip)
        // Exactly two entries: the log written above and the RecentSystemLog.txt that the exporter
        // adds. For the latter, only non-blank content is checked.
        assertEquals(setOf("app.log", "RecentSystemLog.txt"), logs.keys)
        assertEquals("started", logs["app.log"])
        assertTrue(logs.getValue("RecentSystemLog.txt").isNotBlank())
    }

    @Test
    fun `the park assist's log files are exported as a dated archive, its folders left out`() {
        // getExternalFilesDir can return null, and the !! then fails the test at this point.
        val rpa = context.getExternalFilesDir("rpa_logs")!!
        rpa.resolve("session1.log").writeText("parked")
        // kept.log sits inside a subfolder so that its absence from the archive shows that folders
        // are skipped.
        rpa.resolve("old").apply { mkdirs() }.resolve("kept.log").writeText("not exported")

        // The park-assist export gets null where the app export got a session id, and its archive
        // name holds no session.
        val zip = exported { RpaLogExporter(options, RuntimeProvider(context)).handle(null) }

        val day = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        assertEquals(File(context.cacheDir, "debug-export/RpaLogs_$day.zip"), zip)
        assertEquals(mapOf("session1.log" to "parked"), entries(zip))
    }
}
