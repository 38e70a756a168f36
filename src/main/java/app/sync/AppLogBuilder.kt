/*
 * Builds a single LogFile holding the stored logs plus a fresh system log read. invoke loads both
 * on CoroutineConfig.level and zips every entry in memory. It then encodes the zip as Base64 so
 * the bytes fit LogFile's string content, and names the result by session and date.
 */
package app.sync

import analytics2.LogFile
import app.action3.SuspendHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.dispatch3.CoroutineConfig
import app.diagnostics.ContextProvider
import app.diagnostics.LogFileLoader
import app.diagnostics.LogcatReader
import app.diagnostics.RuntimeProvider
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class AppLogBuilder(
    private val contextProvider: SyncKey,
    private val logReader: SyncHandle,
) : SuspendHandler<Any?, Any?> {

    override suspend fun handle(value: Any?): Any? {
        // A null session is allowed, but any value that is not a String throws ClassCastException.
        return invoke(sessionName = value as String?)
    }

    suspend operator fun invoke(sessionName: String?): LogFile {
        val logFiles = withContext(CoroutineConfig.level) {
            LogFileLoader(logReader as ContextProvider).load()
        }

        val recentLog = withContext(CoroutineConfig.level) {
            (LogcatReader(contextProvider as RuntimeProvider, null) as suspend CoroutineScope.() -> String)(this)
        }

        val logList: MutableList<LogFile> = logFiles.toMutableList<LogFile>()
        // If a loaded log already has this name, putNextEntry throws ZipException because the
        // entry name is a duplicate.
        logList.add(LogFile("RecentSystemLog.txt", recentLog))
        val byteArrayOutputStream = ByteArrayOutputStream()
        val zipOutputStream = ZipOutputStream(byteArrayOutputStream)

        zipOutputStream.use {
            for (log in logList) {
                val entry = ZipEntry(log.name)
                zipOutputStream.putNextEntry(entry)
                zipOutputStream.write(log.content.toByteArray())
                zipOutputStream.closeEntry()
            }
        }

        // The buffer is read only after use has closed the stream, because closing writes the
        // zip's central directory.
        val logContent = Base64.getEncoder().encodeToString(byteArrayOutputStream.toByteArray())

        val logFileName = StringBuilder().apply {
            append("AppLog_")

            // For session "abc" the result is AppLog_abc_ followed by the ISO date and .zip; a
            // null or empty session leaves out the middle part.
            if (!sessionName.isNullOrEmpty()) {
                append(sessionName)
                append("_")
            }

            val logDate = LocalDate.now().format(DateTimeFormatter.ISO_DATE)
            append(logDate)

            append(".zip")
        }.toString()

        return LogFile(logFileName, logContent)
    }

}
