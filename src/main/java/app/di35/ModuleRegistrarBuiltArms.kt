@file:Suppress("UNCHECKED_CAST")

package app.di35

import android.app.NotificationManager
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.ConstrainScope
import androidx.lifecycle.viewModelScope
import app.places2.PlacePrediction
import app.poi.PoiDetailsRepository
import app.garage2.ConvertingSource
import app.map.actions.MapPoiPickerHandler
import app.map.actions.PartnerSearchFlow
import app.map.actions.PartnerSearchRequestHandler
import app.places3.ChipsViewModel
import app.places3.PlaceDetailViewModel
import app.search.SearchSource
import app.update.UpdateRequirement
import cz.prinenix.api.bff.v1.MapPlacePredictionResponseDto
import cz.prinenix.api.bff.v1.NotificationSettingDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.notification3.NotificationSetting
import app.notification3.NotificationSettingId
import org.koin.core.definition.Definition
import app.di28.DefinitionDispatcher
import app.di32.DefinitionLambda
import org.koin.core.module.Module
import org.koin.dsl.bind
import app.valvaria.PlannerViewModel
import app.di34.ModuleDefinitionLambda as RegistryDefinitions
import retrofit2.Retrofit
import app.registry.ServiceLocator
import app.registry.ScopeResolver
import storage.SecureStorage
import app.flow6.StartupFlow
import theme.Spacing

/**
 * Merged lambda bodies; [kind] selects which one [invoke] runs.
 *
 * The arms of [ModuleRegistrar] that its callers build (ModuleRegistrar.kt holds the whole R8-merged class, left out of
 * the build: its other kinds map legal documents, app status, charging and station data, tips and SDK view models over
 * classes that exist nowhere, and no caller builds them): 5 (the search source module), 12 (the place predictions),
 * 14-16 (empty module blocks), 19 and 20 (the app and
 * planner module blocks that register di34's definitions 9 and 12-16) and any kind above 28 (the history module
 * block). Any other kind throws [IllegalStateException].
 */
class ModuleRegistrar(val kind: Int) : Function1<Any, Any?> {

    /**
     * This registers the app-wide definitions on the given module and returns Unit, so it can
     * serve as a module block.
     */
    private fun registerAppModule(arg: Any): Any {
        val module = arg as Module
        module.factory(definition = DefinitionDispatcher(2, 11) as Definition<StartupFlow>)
        // A singleton means every notification use case shares one NotificationManager.
        module.single(definition = RegistryDefinitions(9) as Definition<NotificationManager>) bind NotificationManager::class
        return Unit
    }

    /**
     * This registers the planner definitions on the given module and returns Unit.
     */
    private fun registerPlannerModule(arg: Any): Any {
        val module = arg as Module
        module.factory(definition = RegistryDefinitions(12) as Definition<PoiDetailsRepository>)
        module.factory(definition = RegistryDefinitions(13) as Definition<PartnerSearchRequestHandler>)
        module.factory(definition = DefinitionLambda(2, 10) as Definition<PlannerViewModel>)
        module.factory(definition = RegistryDefinitions(14) as Definition<ChipsViewModel>)
        // The map's place chips (favourites, POI categories, more): built from the types its constructor takes.
        module.factory { PlaceDetailViewModel(get(), get(), get(), get(), get(), get()) }
        module.factory(definition = RegistryDefinitions(15) as Definition<MapPoiPickerHandler>)
        module.factory(definition = RegistryDefinitions(16) as Definition<PartnerSearchFlow>)
        return Unit
    }

    /**
     * Each branch casts its argument to the type it expects, so calling a kind with the wrong
     * argument type throws ClassCastException. Any kind above 28 falls into the history module
     * registration.
     */
    override fun invoke(arg: Any): Any? = when (kind) {
        5 -> {
            val module = arg as Module
            module.single(
                definition = RegistryDefinitions(5) as Definition<ConvertingSource>
            ) bind SearchSource::class
            Unit
        }
        // Kind 8 (a panel item's label, built by app.compose.ScreenContentLambda, left out) and kind 18 (the privorio list
        // view model, built by app.ui9.ComposableScreens' ElleVelScreen, not built) are left out: their types (panels,
        // sdksettings, wallboxes, wallboxactions, wallboxui) exist nowhere.
        8, 18 -> throw IllegalStateException("arm $kind left out")
        12 -> {
            val dto = arg as MapPlacePredictionResponseDto
            // A null prediction list becomes an empty list, so callers never receive null.
            dto.mapPlacePredictions?.map { prediction ->
                PlacePrediction(prediction.placeId, prediction.description)
            } ?: emptyList<PlacePrediction>()
        }
        14 -> {
            val module = arg as Module
            Unit
        }
        15 -> {
            val module = arg as Module
            Unit
        }
        16 -> {
            val module = arg as Module
            Unit
        }
        19 -> registerAppModule(arg)
        20 -> registerPlannerModule(arg)
        in 0..28 -> throw IllegalStateException("ModuleRegistrar has no arm for kind $kind")
        else -> {
            val module = arg as Module
            Unit
        }
    }
}
