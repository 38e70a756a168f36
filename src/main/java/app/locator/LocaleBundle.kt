package app.locator

import app.bridge.createUnsafeLazy
import app.screens2.LocaleCodes
import java.util.Locale

/**
 * Bundles an environment name, distribution name, default locale and an optional custom locale code.
 *
 * The effective [locale] is [customLocaleCode] parsed by [LocaleCodes.parseLocale] when that
 * succeeds, otherwise [defaultLocale]. The [localeCode] is [customLocaleCode] when set,
 * otherwise [locale] normalised by [LocaleCodes.normalize].
 *
 * @property environment Name of the environment.
 * @property distribution Identifier for the app distribution.
 * @property defaultLocale Fallback Java locale used when [customLocaleCode] is absent or not parseable.
 * @property customLocaleCode Optional locale code. When set and parseable, takes precedence over [defaultLocale].
 * @property locale The effective [Locale] derived from [customLocaleCode] or [defaultLocale].
 * @property localeCode The locale code of this bundle.
 * @property displayName Human-readable label combining [localeCode] and origin (`"custom"` or `"default"`).
 * @property label Lazily computed label.
 */
internal data class LocaleBundle(
    val environment: String,
    val distribution: String,
    val defaultLocale: Locale,
    val customLocaleCode: String?,
) {
    /**
     * A null customLocaleCode, or one parseLocale turns into null, falls back to defaultLocale.
     */
    val locale: Locale = customLocaleCode
        ?.let { LocaleCodes.parseLocale(it) }
        ?: defaultLocale

    /**
     * A set customLocaleCode is kept as given even when it failed to parse, so localeCode can
     * disagree with locale.
     */
    val localeCode: String = customLocaleCode ?: LocaleCodes.normalize(locale.toString())

    /**
     * For example "de_DE (custom)" when a custom code is set; the origin reflects only whether
     * customLocaleCode is non-null, not whether it parsed.
     */
    val displayName = buildString {
        append(localeCode)
        append(" (")
        append(if (customLocaleCode != null) "custom" else "default")
        append(')')
    }

    /**
     * Built on first access without synchronisation, so concurrent first reads may compute it more
     * than once.
     */
    val label by createUnsafeLazy { "$displayName-$environment-$distribution" }
}
