package logs

import java.io.File

/**
 * Where the file logger writes its files; set by the application before the logger is configured.
 */
object LogStorage {
    lateinit var logDirectory: File
}
