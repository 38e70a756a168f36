/*
 * Hosts the wizard price-entry screen. WizardScreen creates a KolaWizardEnterPriceViewModel from
 * vehicle, VIN and profile parameters, collects its uiState, and hands it to showCards. Its
 * effects are routed through ObserveUiEffects to the success callback. The file also has plain
 * helpers for formatting durations and LocalDate values.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose3.AppLocalization
import app.ui9.rememberScreenActions
import kola.pricing.ui.KolaWizardEnterPriceUiEffect
import kola.pricing.ui.KolaWizardEnterPriceUiState
import kola.pricing.ui.KolaWizardEnterPriceViewModel
import java.time.LocalDate
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.util.Locale
import java.util.regex.Pattern

object WizardComposables {
	@Composable
	fun ObserveUiEffects(
		uiState: KolaWizardEnterPriceUiState,
		onSuccess: () -> Unit,
	) {
		// rememberUpdatedState lets the running effect call the latest onSuccess without
		// restarting when the caller passes a new lambda. The effect itself restarts each time
		// uiState changes.
		val currentOnSuccess = rememberUpdatedState(onSuccess)
		LaunchedEffect(uiState) {
			observeKolaWizardEnterPriceUiState(uiState, currentOnSuccess)
		}
	}
	
	@Composable
	fun WizardScreen(
		vehicle: Vehicle,
		vin: String,
		profileUuid: String,
		fixedRateRegistered: () -> Unit,
	) {
		// The factory lambda ignores its argument and returns vehicle to (vin to profileUuid). It
		// is rebuilt only when one of these three values changes.
		val parameters: (Any?) -> Any = remember(vehicle, vin, profileUuid) {
			{ _ -> vehicle to (vin to profileUuid) }
		}
		val lokatorLocal = AppLocalization.lokatorLocal.current
		val viewModel: KolaWizardEnterPriceViewModel = viewModel(
			factory = parameterViewModel(parameters, lokatorLocal),
		)
		
		val uiState by viewModel.uiState.collectAsState()
		ObserveUiEffects(uiState = uiState, onSuccess = fixedRateRegistered)
		
		rememberScreenActions().showCards(
			uiState = uiState,
			onUiEvent = viewModel::onUiEvent,
		)
	}
	
	private fun observeKolaWizardEnterPriceUiState(
		uiState: KolaWizardEnterPriceUiState,
		onFixedRateRegistered: State<() -> Unit>,
	) {
		uiState.observeEffects { effect ->
			when (effect) {
				KolaWizardEnterPriceUiEffect.OpenTargetChargeScreen -> {}
				// The callback is read from State when the effect arrives, so the newest
				// fixedRateRegistered runs. OpenTargetChargeScreen triggers nothing.
				KolaWizardEnterPriceUiEffect.FixedRateRegistered -> onFixedRateRegistered.value.invoke()
			}
		}
	}
	
	/**
	 * Pads each part to two digits, so h=5, m=7 gives "05:07h". Longer values are not cut: h=123
	 * gives "123:07h".
	 */
	fun formatDuration(
		h: Long,
		m: Long,
	): String =
		"${h.toString().padStart(2, '0')}:${m.toString().padStart(2, '0')}h"
	
	fun LocalDate.formatDate(
		withAbbreviatedMonth: Boolean,
		excludeCurrentYear: Boolean,
		useAbbreviatedMonth: Boolean,
	): String =
		if (withAbbreviatedMonth) {
			if (!excludeCurrentYear) {
				if (useAbbreviatedMonth) {
					DateTimeFormatter.ofPattern("MMMM").format(this)
				} else {
					DateTimeFormatter.ofPattern("MMM").format(this)
				}
			} else {
				if (useAbbreviatedMonth) {
					DateTimeFormatter.ofPattern("MMMM yyyy").format(this)
				} else {
					formatMonthYear(this)
				}
			}
		} else {
			if (!excludeCurrentYear) {
				// For a short pattern such as M/d/yy, the regex removes /yy and leaves M/d. The
				// result is then formatted in the default locale.
				val locale = Locale.getDefault()
				val datePattern =
					DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.SHORT, null, IsoChronology.INSTANCE, locale)!!
				// Strips the year and its separators from the localized short date pattern.
				val cleanedPattern = Pattern.compile("((' de ')|[^dM]*)y[^dM]*").matcher(datePattern).replaceAll("")
				DateTimeFormatterBuilder().appendPattern(cleanedPattern).toFormatter(locale).format(this)
			} else {
				formatLocalizedShortDate(this)
			}
		}
}
