/*
 * Reads the running processes that share the app's uid, marks which of them is the app's main
 * process, and builds the quoted name of a Room table-modification trigger.
 */
package app.ui10

import android.app.ActivityManager
import android.content.Context
import java.util.ArrayList

object ProcessInfoUtils {
    fun getSameUidProcesses(context: Context): ArrayList<AppProcessInfo> {
        val appInfo = context.applicationInfo
        val uid = appInfo.uid
        val processName = appInfo.processName
        // "activity" is the ActivityManager service name. If the service isn't an ActivityManager
        // or the process list is null, the result is an empty list.
        val systemService = context.getSystemService("activity")
        val runningAppProcesses = (systemService as? ActivityManager)?.runningAppProcesses

        return (runningAppProcesses ?: emptyList())
            .filterNotNull()
            .filter { processInfo -> (processInfo.uid == uid) }
            .mapTo(ArrayList()) { processInfo ->
                val isMainProcess = processInfo.processName == processName
                AppProcessInfo(
                    pid = processInfo.pid,
                    importance = processInfo.importance,
                    processName = processInfo.processName,
                    isMainProcess = isMainProcess
                )
            }
    }
    /**
     * For example, tableName "user" and triggerType "INSERT" give
     * `room_table_modification_trigger_user_INSERT` with backticks, which quote the name as an SQL
     * identifier.
     */
    fun getTriggerTableName(tableName: String, triggerType: String): String {
        return StringBuilder().apply {
            append("`room_table_modification_trigger_")
            append(tableName)
            append('_')
            append(triggerType)
            append('`')
        }.toString()
    }
}
