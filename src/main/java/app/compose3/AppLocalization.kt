package app.compose3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import java.util.Locale
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource as resourceString

/**
 * The app's localisation locals and string look-ups: the feature's UI strings object that a screen
 * casts to its own UI type, the service locator of the feature, and the app's strings.
 */
object AppLocalization {
    /** The current feature's UI object (its texts and icons), provided around its screens. */
    @JvmStatic
    val brandLocal: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }

    /** The same local under the name that some screens read it by. */
    @JvmStatic
    val LocalUi: ProvidableCompositionLocal<Any?>
        get() = brandLocal

    /** The current feature's service locator. */
    @JvmStatic
    val lokatorLocal: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }

    /** The string [resId], for code that holds the composer itself. */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun stringResource(composer: Composer, resId: Int): String = composer.consume(LocalContext).resources.getString(resId)

    /** The string [resId]. */
    @Composable
    @JvmStatic
    fun textOf(resId: Int): String = resourceString(resId)

    /** The string [resId], for composables that name it by this object. */
    @Composable
    @JvmStatic
    fun stringResource(resId: Int): String = resourceString(resId)

    /**
     * Shows [content] with [brand] as the feature's UI object ([brandLocal]) and with [locale] as the configuration's
     * locale (the context stays, so that screens still find their activity). The two flags are taken as the call
     * site passes them; what they select is not known.
     */
    @Composable
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun provideBrand(
        brand: Brand,
        locale: Locale,
        flag: Boolean?,
        unToggleable: Boolean,
        content: @Composable () -> Unit
    ) {
        val baseConfiguration = LocalConfiguration.current
        val configuration = remember(baseConfiguration, locale) {
            Configuration(baseConfiguration).apply { setLocale(locale) }
        }
        CompositionLocalProvider(
            brandLocal provides brand,
            LocalConfiguration provides configuration,
            content = content
        )
    }
}

/** The feature's UI object; see [AppLocalization.brandLocal]. */
val LocalAppLocalization: ProvidableCompositionLocal<Any?>
    get() = AppLocalization.brandLocal

/** The feature's UI object; see [AppLocalization.brandLocal]. */
val LocalFeatureUi: ProvidableCompositionLocal<Any?>
    get() = AppLocalization.brandLocal
