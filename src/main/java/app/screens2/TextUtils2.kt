/*
 * Shows label and value pairs in a Compose row and holds text helpers. The helpers turn HTML into
 * a Spanned, pick the current locale and parse locale strings and tags. The duration parsers
 * rethrow failures with the offending input in the message and keep the original error as the
 * cause.
 */
package app.screens2

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Locale
import app.theme2.LocalSemanticColors as LocalColorScheme
import theme.LocalTypography
import androidx.compose.foundation.layout.Spacer

@Composable
fun LocalizedLabels(
    labels: List<String>,
    values: List<String>,
) {
    Row {
        // zip stops at the shorter list, so with 3 labels and 2 values only 2 pairs are shown. A
        // 6dp gap follows every pair, the last included.
        labels.zip(values) { name, value ->
            StyledText(
                text = name,
                style = LocalTypography.current.labelMedium,
                color = LocalColorScheme.current.tertiary,
            )
            Spacer(Modifier.width(4.dp))
            StyledText(
                text = value,
                style = LocalTypography.current.bodyMedium,
                color = LocalColorScheme.current.tertiary,
                modifier = Modifier.padding(bottom = 4.dp),
            )
            Spacer(Modifier.width(6.dp))
        }
    }
}

/**
 * In compact mode, block-level elements are separated by a single newline.
 */
fun String.htmlToSpanned(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)

// Prefers the app's own locale, then the first system locale, then the JVM default.
fun currentLocale(context: Context): Locale {
    // get(0) is null when no app-specific locale is set through AppCompatDelegate, which leads on
    // to the system locales.
    val locales = androidx.appcompat.app.AppCompatDelegate.getApplicationLocales().get(0)
        ?: run {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // If the locale service is missing, an empty list is used; its get(0) is null, so
                // the JVM default is returned at the end.
                val localeManager = context.getSystemService(Context.LOCALE_SERVICE)
                localeManager?.let { localeList ->
                    val platformList = (localeList as android.app.LocaleManager).systemLocales
                    androidx.core.os.LocaleListCompat.wrap(platformList)
                } ?: androidx.core.os.LocaleListCompat.getEmptyLocaleList()
            } else {
                // This reads the system configuration rather than the context's, so app-level
                // configuration overrides do not affect it.
                androidx.core.os.ConfigurationCompat.getLocales(Resources.getSystem().configuration)
            }).get(0)
        }
    return locales ?: Locale.getDefault()
}

// A third part starting with '#' is a script marker and is left out.
fun parseLocale(locale: String): Locale? = locale.split("_").toTypedArray().let { args ->
    if (args.size == 1) {
        // For example, "en" gives Locale("en").
        Locale(args[0])
    } else {
        // "en_US" and "en_US_#Latn" both give Locale("en", "US").
        if (args.size == 2 || (args.size == 3 && args[2].startsWith("#"))) {
            Locale(args[0], args[1])
        } else {
            if (args.size >= 3) {
                // "de_DE_POSIX" gives variant POSIX; with four or more parts, everything after the
                // third is ignored.
                Locale(args[0], args[1], args[2])
            } else {
                null
            }
        }
    }
}

// Turns a form like en_US_#Latn into en-Latn-US.
fun String.normalizeLocaleTag(): String {
    // Strings without '#' are returned unchanged, underscores included.
    return if (this.contains('#')) {
        this.split("_").toTypedArray().let {
            // With four or more parts, only the first three are used.
            when (it.size) { 1-> it[0] 2-> it[0] + "-" + it[1] else-> it[0] + "-" + it[2].drop(1) + "-" + it[1] }
        }
    } else {
        this
    }
}

fun parseDuration(value: String): kotlin.time.Duration {
    try {
        // This accepts both ISO-8601, such as "PT1H30M", and the form produced by
        // Duration.toString, such as "1h 30m".
        return kotlin.time.Duration.parse(value)
    } catch (e: IllegalArgumentException) {
        throw IllegalArgumentException("Invalid duration string format: '$value'.", e)
    }
}

fun parseIsoDuration(value: String): kotlin.time.Duration {
    try {
        // Only ISO-8601 input such as "PT1H30M" is accepted; "1h 30m" fails here.
        return kotlin.time.Duration.parseIsoString(value)
    } catch (e: IllegalArgumentException) {
        throw IllegalArgumentException("Invalid ISO duration string format: '$value'.", e)
    }
}
