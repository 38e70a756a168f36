package app.reflect

import java.lang.reflect.Method

/**
 * Throwable.addSuppressed looked up by reflection, for platforms whose API level predates it;
 * null where the method does not exist.
 */
object AddSuppressedHolder {
    @JvmField
    val addSuppressed: Method? = Throwable::class.java.methods.firstOrNull { method ->
        method.name == "addSuppressed" && method.parameterTypes.singleOrNull() == Throwable::class.java
    }
}
