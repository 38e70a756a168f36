package client

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalInspectionMode
import app.di33.StringResolver

/**
 * Reading this without a provider higher in the composition throws, so any composable calling
 * localize outside preview needs a StringResolver supplied.
 */
val translator: ProvidableCompositionLocal<StringResolver> =
    compositionLocalOf { error("No StringResolver provided") }

// In previews the raw id is shown instead of a resolved string.
@Composable
fun localize(id: String): String = if(LocalInspectionMode.current) {
    "$id"
} else {
    // Outside preview, the id is resolved through the resolver from the nearest provider.
    translator.current.resolveString(id)
}
