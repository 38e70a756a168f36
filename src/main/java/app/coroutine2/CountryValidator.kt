package app.coroutine2

import app.action3.FlowHelper
import app.action3.SuspendHandler
import app.lookup.KeyLookup
import app.locale.LocaleValueGetter
import java.util.Locale

class CountryValidator(private val resolver: CountryResolver, private val lookup: KeyLookup, private val fallback: LocaleValueGetter) : SuspendHandler<Unit, Boolean> {
	override suspend fun handle(input: Unit): Boolean {
		return isCountryValid()
	}
	/**
	 * Validates whether the resolved country has roadside assistance available.
	 *
	 * This method performs the following validation chain:
	 * 1. Resolve country from available sources
	 * 2. Normalize country code to uppercase
	 * 3. Look up country configuration
	 * 4. Check if roadside assistance is supported
	 *
	 * Validation Rules:
	 * - Country must exist in the lookup service
	 * - Country must have a roadside assistance number
	 * - Roadside assistance number must not be blank
	 *
	 * @return true if country is valid and supports roadside assistance
	 */
	suspend fun isCountryValid(): Boolean {
		// The chain ends in an empty string, so the lookup always gets a non-null code.
		val rawCountry = resolver.resolveCountry() ?: FlowHelper.fallbackValue(fallback) ?: ""
		// Upper-casing with Locale.ROOT keeps the result the same across device locales, so "gb"
		// becomes "GB" everywhere.
		val country = rawCountry.uppercase(Locale.ROOT)
		val config = lookup.lookup(country)
		val number = config?.roadsideAssistance
		// A missing config, a missing number or a whitespace-only number all give false.
		return config != null && number != null && !number.isBlank()
	}
}
