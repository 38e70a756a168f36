package app.ui10

/** One running process of this app's uid, as ProcessInfoUtils reads it from the ActivityManager. */
data class AppProcessInfo(
    val pid: Int,
    val importance: Int,
    val processName: String,
    val isMainProcess: Boolean,
)
