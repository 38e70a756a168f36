package app.lifecycle.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

// Reuses the UI module's local when it can be found; otherwise falls back to one that fails on use
val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> =
    runCatching {
        // A failure to load the class or the method is caught by runCatching and leads to the
        // fallback.
        val cls =
            LifecycleOwner::class
                .java
                .classLoader!!
                .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        val method = cls.getMethod("getLocalLifecycleOwner")

        // A deprecated getter counts as unavailable.
        if (method.annotations.any { it is Deprecated }) {
            null
        } else {
            // Called with a null receiver; a result of another type also falls back.
            method(null) as? ProvidableCompositionLocal<LifecycleOwner>
        }
    }.getOrNull() ?: staticCompositionLocalOf(MissingLifecycleOwnerProvider)
