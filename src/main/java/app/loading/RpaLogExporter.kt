/*
 * Zips each regular file directly inside the app's external rpa_logs folder into a dated archive
 * under cacheDir/debug-export, then emits that archive through exportFile. The file work runs on
 * the caller's coroutine context, with no context switch.
 */
package app.loading

import app.diagnostics.RuntimeProvider
import app.flow5.FlowSink
import app.sync.SyncKey
import app.action3.SuspendHandler
import app.service.config.BindingOptions
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.StandardCharsets
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

internal class RpaLogExporter(
    private val outputCollector: FlowSink,
    private val contextProvider: SyncKey,
) : SuspendHandler<Any?, Unit> {
    suspend fun exportRpaLogs() {
        val context = (contextProvider as RuntimeProvider).context
        // This can be null when external storage is unavailable; the fallback in the loop then
        // produces an empty archive instead of failing.
        val rpaFoldersDir = context.getExternalFilesDir("rpa_logs")
        val baseDirectory = context.cacheDir
        val path = File(baseDirectory, "/debug-export/")
        path.mkdir()

        val logDate = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))

        // The name carries only the day, so a second export on the same day overwrites the earlier
        // archive.
        val outputFile = File(path, "RpaLogs_$logDate.zip")

        val zipOutputStream = ZipOutputStream(BufferedOutputStream(FileOutputStream(outputFile)), StandardCharsets.UTF_8)

        zipOutputStream.use {
            val rpaLogs = rpaFoldersDir?.listFiles() ?: emptyArray()

            // listFiles is not recursive and directories are skipped, so files inside subfolders
            // are left out.
            for (child in rpaLogs) {
                if (child?.isDirectory == true) {
                    continue
                }

                FileInputStream(child).use { fi ->
                    BufferedInputStream(fi).use { origin ->
                        val entry = ZipEntry("${child?.name}")

                        // Entries use the bare file name, which is unique within one folder;
                        // putNextEntry closes the previous entry, which is why no closeEntry call
                        // appears.
                        zipOutputStream.putNextEntry(entry)
                        origin.copyTo(zipOutputStream)
                    }
                }
            }
        }

        (outputCollector as BindingOptions).exportFile.emit(outputFile)
    }

    override suspend fun handle(value: Any?) {
        exportRpaLogs()
    }
}
