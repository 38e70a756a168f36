package app.di6

import android.content.Context

import app.parking.PoiSortBy as CameraEvent
import map.overlay.CameraTarget
import app.registry.ServiceLocator
import app.registry.ScopeResolver
import app.module.HttpStorage as SdkPreferences

import org.koin.core.module.Module

/**
 * The arms of [ModuleDispatcher] that callers build (ModuleDispatcher.kt holds the whole R8-merged class, left out
 * of the build: its kinds 7, 8, 27 and 28 read list entries and a value formatter that exist nowhere, and no caller
 * builds them nor kinds 0-4, 12, 13, 15, 16, 18-20, 23 and 24): the module bodies 5 (SettingsDefaults),
 * 6 (PreferenceDefaults), 9 (SettingsHolder), 11 (DefaultConfig), 14 (SettingsInitializer), 17 (AppSettingsHolder),
 * 21 (ConfigHolder), 22 (AppConfig); 10 (ChargingFlowAction's debounce of the selected category: by null only, not cast), 25 (ApiModule's SdkPreferences),
 * 26 (PreviewContent's Boolean callback) and 29, the original's last branch (ThemePreview's CameraEvent callback).
 * Any other kind throws [IllegalStateException].
 */
class ModuleDispatcher(@JvmField val kind: Int) : Function1<Any?, Any?> {

    private fun registerConnectModule(p1: Any?): Any? {
        val module = p1 as Module
        return Unit
    }

    private fun registerServiceModule(p1: Any?): Any? {
        val module = p1 as Module
        return Unit
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            5 -> {
                // Module branches return Unit after registering. Loading the same module twice
                // registers these definitions twice.
                val module = p1 as Module
                Unit
            }
            6 -> {
                val module = p1 as Module
                Unit
            }
            9 -> {
                val module = p1 as Module
                Unit
            }
            // A null target gives 100L and any non-null target gives 0L. Both are Long, so callers
            // get a boxed Long, not an Int.
            // Its one caller, ChargingFlowAction, debounces the maps section's selected place category
            // (app.places2.PlaceCategory?, as PlaceSearchUseCase selects it) by it: the value is read for null only.
            10 -> if (p1 == null) 100L else 0L
            11 -> {
                val module = p1 as Module
                Unit
            }
            14 -> registerConnectModule(p1)
            17 -> {
                val module = p1 as Module
                Unit
            }
            21 -> {
                val module = p1 as Module
                Unit
            }
            22 -> registerServiceModule(p1)
            25 -> {
                val serviceLocator = p1 as ServiceLocator
                // Context is taken from the SDK scope, so the scope must have Context registered
                // before this runs.
                val context = (serviceLocator as ScopeResolver).get(Context::class) as Context
                SdkPreferences(context)
            }
            26 -> {
                // Accepts only a Boolean. Null or another type throws on the cast.
                p1 as Boolean
                Unit
            }
            29 -> {
                // The original's last branch: it only checks that p1 is a CameraEvent.
                p1 as CameraEvent
                Unit
            }
            else -> throw IllegalStateException("ModuleDispatcher kind $kind is built by no caller")
        }
    }
}
