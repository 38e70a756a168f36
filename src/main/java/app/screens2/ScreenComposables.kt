/*
 * Builds the enter-price screen by feeding a Koin-injected view model's state into a stateless
 * list composable. It also holds two small helpers: an Appendable element writer and a fuel-type
 * key mapper.
 */
package app.screens2

import app.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.consent2.LicenseListState
import app.consent2.SearchViewModel
import app.textfield.BackItem
import org.koin.androidx.compose.koinViewModel
import vehicle.fuel.FuelType
import java.lang.Appendable
import java.io.IOException
import app.textfield.Toolbar

object ScreenComposables {
	@Composable
	fun EnterPriceScreen() {
		val viewModel: SearchViewModel = koinViewModel()
		// readState is collected as Compose state, so each emission recomposes the content with
		// the new items.
		val state by viewModel.readState.collectAsState()
		EnterPriceContent(state, onGoBack = viewModel::onGoBack, onOpenDetail = viewModel::onOpenDetail)
	}
	
	@Composable
	fun EnterPriceContent(
		state: LicenseListState,
		onGoBack: () -> Unit,
		onOpenDetail: (String) -> Unit,
	) {
		Column(Modifier.fillMaxSize()) {
			Toolbar(
				title = stringResource(R.string.app_crosspromo_title),
				navigation = BackItem(onClick = onGoBack),
			)
			LazyColumn {
				licenseItems(items = state.items, onOpenDetail = onOpenDetail)
			}
		}
	}
	
	@Throws(IOException::class)
	fun <T> Appendable.appendElement(
		element: T,
		transform: ((T) -> CharSequence)?,
	) {
		// Branch order matters: a given transform wins even for null or Char elements. Without
		// one, null and CharSequence go straight to append, a Char uses the char overload, and
		// anything else is appended via toString.
		when {
			transform != null -> append(transform(element))
			element == null || element is CharSequence -> append(element as CharSequence?)
			element is Char -> append(element)
			else -> append(element.toString())
		}
	}
	
	// Key of the fuel type: the first constant maps to "fuel", the second to "cng".
	fun FuelType.toKey(): String =
		when (ordinal) {
			// Ordinals above 1 throw NoWhenBranchMatchedException, so a new FuelType constant
			// needs its own branch here.
			0 -> "fuel"
			1 -> "cng"
			else -> throw NoWhenBranchMatchedException()
		}
}
