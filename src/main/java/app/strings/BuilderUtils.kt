package app.strings

/** String joins the decompiled Java writes through a StringBuilder (the root check's su file paths). */
object BuilderUtils {
    @JvmStatic
    fun buildString(builder: StringBuilder, first: String, second: String): String =
        builder.append(first).append(second).toString()
}
