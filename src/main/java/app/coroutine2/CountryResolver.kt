package app.coroutine2

import app.action3.FlowHelper
import app.action3.SuspendHandler
import app.locale.LocaleValueGetter
import app.userprofile.LoadProfileAction
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/**
 * The profile comes first, then the locale value getter, then the device locale.
 */
class CountryResolver(private val source: LoadProfileAction, private val fallback: LocaleValueGetter) : SuspendHandler<Unit, String?> {
	override suspend fun handle(input: Unit): String? {
		return resolveCountry()
	}
	/**
	 * Resolves the country code from multiple sources.
	 *
	 * Priority:
	 * 1. User profile (primary source)
	 * 2. Device locale (fallback)
	 * 3. Null (if neither available)
	 *
	 * @return Resolved country code or null
	 */
	suspend fun resolveCountry(): String? {
		// Priority 1: User profile
		val userCountry = source.store.loadUser()?.countryCode
			?: FlowHelper.fallbackValue(fallback)

		// Priority 2: Device locale or default, only when it carries a country
		val locale = AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault()
		// Reads the locale a second time rather than reusing it, and yields null when the country
		// is empty, so the caller sees null instead of an empty code.
		val localeCountry = if (!locale.country.isNullOrEmpty()) {
			(AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault()).country
		} else {
			null
		}

		// Priority 3: Null allowed (will trigger fallback in caller)
		return userCountry ?: localeCountry
	}
}
