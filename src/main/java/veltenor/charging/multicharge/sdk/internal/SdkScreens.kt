package veltenor.charging.multicharge.sdk.internal

import androidx.compose.runtime.Composable
import app.di.modules3.ModuleDefinition
import app.registry.CacheHolder
import app.registry.ServiceLocator
import app.screens2.ChargingScreens
import app.screens2.ChargingScreens2
import app.ui10.ToggleSection
import app.ui10.subscribeFlowScreen
import app.ui9.InvoicesOverviewRoute

// The SDK flows' screens: each reads the locator that SdkFlowHost provides around it.

@Composable
internal fun ZendaVoScreen(lokator: ServiceLocator) = ToggleSection.ZendaVoFlowScreen()

@Composable
internal fun GarviViaScreen(lokator: ServiceLocator) = ChargingScreens2.GarviViaScreen()

@Composable
internal fun InvoicesScreen(lokator: ServiceLocator) = InvoicesOverviewRoute()

@Composable
internal fun WallboxesScreen(lokator: ServiceLocator) = ChargingScreens.WallboxesFlowScreen()

/** [isCatNav] is fixed by the SDK instance; the flow's result reaches [onSuccess] as a String. */
@Composable
internal fun SubscribeScreen(lokator: ServiceLocator, cpoiId: String?, onSuccess: (String) -> Unit, isCatNav: Boolean) =
    subscribeFlowScreen(cpoiId) { onSuccess(it as String) }

/** The legal documents' repository and view model (ModuleDefinition 23 registers them). */
@Suppress("UNCHECKED_CAST")
internal fun legalModule(): (CacheHolder) -> Unit = ModuleDefinition(23) as (CacheHolder) -> Unit
