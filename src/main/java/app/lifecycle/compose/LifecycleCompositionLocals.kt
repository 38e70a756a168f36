package app.lifecycle.compose

import androidx.lifecycle.w_2
import composeruntime.ComposeLocalKey
import composeruntime.ProvidableLocal
import core.SkipMarker

// Reuses the UI module's local when it can be found; otherwise falls back to one that fails on use
val LocalLifecycleOwner: ProvidableLocal =
    runCatching {
        // A failure to load the class or the method is caught by runCatching and leads to the
        // fallback.
        val cls =
            w_2::class
                .java
                .classLoader!!
                .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        val method = cls.getMethod("getLocalLifecycleOwner")

        // A SkipMarker annotation makes the method count as unavailable.
        if (method.annotations.any { it is SkipMarker }) {
            null
        } else {
            // Called with a null receiver; a non-ProvidableLocal result also falls back.
            method(null) as? ProvidableLocal
        }
    }.getOrNull() ?: ComposeLocalKey(MissingLifecycleOwnerProvider)
