/*
 * Writes one session's app log bundle to a file in the app cache and publishes that file.
 * exportLog gets a LogFile from AppLogBuilder, decodes its Base64 content, and writes it under
 * cacheDir/debug-export on CoroutineConfig.level. Only after the file is written does it emit the
 * File through exportFile.
 */
package app.loading

import app.action3.SuspendHandler
import kotlinx.coroutines.withContext
import app.dispatch3.CoroutineConfig
import app.flow5.FlowSink
import app.sync.AppLogBuilder
import app.sync.SyncKey
import app.diagnostics.RuntimeProvider
import app.service.config.BindingOptions
import java.io.File
import java.io.FileOutputStream
import java.util.Base64

internal class LogFileExporter(
    private val outputCollector: FlowSink,
    private val appLogBuilder: AppLogBuilder,
    private val contextProvider: SyncKey,
) : SuspendHandler<Any?, Unit> {
    suspend fun exportLog(sessionName: String) {
        val logFile = appLogBuilder(sessionName)
        // This restores the zip bytes that AppLogBuilder encoded as text; malformed Base64 throws
        // IllegalArgumentException before any file is touched.
        val decodedBinaryData: ByteArray = Base64.getDecoder().decode(logFile.content)
        val file = withContext(CoroutineConfig.level) {
            val baseDirectory = (contextProvider as RuntimeProvider).context.cacheDir
            val path = File(baseDirectory, "/debug-export/")
            path.mkdirs()
            val outputFile = File(path, logFile.name)
            // An existing file with the same name is truncated, so a repeat export overwrites it.
            FileOutputStream(outputFile).use {
                it.write(decodedBinaryData)
            }
            outputFile
        }
        (outputCollector as BindingOptions).exportFile.emit(file)
    }

    override suspend fun handle(value: Any?) {
        exportLog(value as String)
    }
}
