package app.root

/**
 * Where a root check looks for binaries such as su or magisk ([RootDetector.checkBinaries], under the name R8 gave
 * the root detection library's constants): the usual install locations of the root tools, then the directories of
 * the process's PATH that are not among them. Each ends with a slash, as the check appends the binary's name.
 */
object EventData {
    private val knownPaths = arrayOf(
        "/data/local/",
        "/data/local/bin/",
        "/data/local/xbin/",
        "/sbin/",
        "/su/bin/",
        "/system/bin/",
        "/system/bin/.ext/",
        "/system/bin/failsafe/",
        "/system/sd/xbin/",
        "/system/usr/we-need-root/",
        "/system/xbin/",
        "/cache/",
        "/data/",
        "/dev/",
    )

    @JvmStatic
    fun paths(): Array<String> {
        val paths = knownPaths.toMutableList()
        val fromPath = System.getenv("PATH")?.split(":").orEmpty()
            .filter { it.isNotEmpty() }
            .map { if (it.endsWith("/")) it else "$it/" }
        for (dir in fromPath) {
            if (dir !in paths) paths.add(dir)
        }
        return paths.toTypedArray()
    }
}
