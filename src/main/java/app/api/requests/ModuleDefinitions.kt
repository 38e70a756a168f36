/*
 * Picks one of several unrelated behaviours by the integer variant fixed at construction, all
 * exposed through a single untyped one-argument function: turning pay-to-services and vehicle
 * maintenance DTOs into models, adding factory definitions to a Koin Module, drawing calendar grid
 * and border lines on a Compose DrawScope, naming days of the week, looking up kotlinx
 * serializers, handling back presses and enabling JavaScript in a WebView. Because variant is a
 * val, a given instance behaves the same on every call. invoke casts its argument to the type the
 * chosen variant expects, so a wrong argument throws ClassCastException. An unlisted variant
 * throws IllegalArgumentException, and the side-effect variants return Unit.
 */
package app.api.requests

import android.view.MotionEvent
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import api.services.DefinitionFactory
import app.di.factories.FactoryDefinition as FactoriesFactoryDefinition
import app.di14.EventData
import app.di15.DefinitionFactory as Di15DefinitionFactory
import app.cards.ApiRoute
import app.checkout.SelectedProductFlowFactory
import app.compose3.NavigatorBinding
import app.services.DetailViewModel
import app.dispatch5.SettingsViewModel
import app.dispatch5.VehicleEditViewModel
import app.dispatch5.ReviewViewModel2
import app.typeinfo.typeQualifier
import cz.beldavik.prinenix.app.main.system.ApplicationDatabase
import app.loyalty.ui.ProductDetailViewModel
import app.subscriptions.flow.ClearAction
import app.subscriptions.flow.ConsentCareAction
import app.state3.StateA
import app.ui10.getCapitalizedFullName
import app.ui10.getCapitalizedShortName
import app.ui10.toMaintenanceModel
import calendar.CalendarColors
import calendar.CalendarDimens
import cz.prinenix.api.bff.v1.PayToServicesSupportedCountriesDto
import cz.prinenix.api.bff_vehicle_maintenance.v3.VehicleMaintenanceDto
import java.time.DayOfWeek
import java.util.Locale
import kotlin.math.floor
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import paytoservices.PayToServicesCountries
import paytoservices.ServiceCountries
import paytoservices.SupportedCountry
import statemachine2.DataEventOne
import statemachine2.Event
import app.c2p.ConnectionState2
import connection2.ConnectionData

/**
 * Shared function object whose behaviour is selected by [variant]: DTO mappers,
 * dependency module definitions, canvas drawing and small UI callbacks.
 */
@OptIn(InternalSerializationApi::class)
class ModuleDefinitions(val variant: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Dispatch is on the variant alone; the argument is cast only inside each branch, so its
        // type is checked only once a branch is picked.
        when (this.variant) {

            0 -> {
                val dto = p1 as PayToServicesSupportedCountriesDto
                val userCountry = dto.userCountry
                val parkSupportedInUserCountry = dto.evraNex.supportedInUserCountry
                // A Locale built from an empty language and the country code makes displayCountry
                // give the country's name in the default locale, for example "DE" giving "Germany"
                // under an English default; the order of the DTO list is kept.
                val parkCountries = dto.evraNex.supportedCountries.map {
                    SupportedCountry(it, Locale("", it).displayCountry)
                }
                // Parking and fuel lists are built the same way but separately, each with its own
                // supported-in-user-country flag.
                val evraNex = ServiceCountries(parkCountries, parkSupportedInUserCountry)
                val fuelSupportedInUserCountry = dto.payToFuel.supportedInUserCountry
                val fuelCountries = dto.payToFuel.supportedCountries.map {
                    SupportedCountry(it, Locale("", it).displayCountry)
                }
                val payToFuel = ServiceCountries(fuelCountries, fuelSupportedInUserCountry)
                return PayToServicesCountries(userCountry, evraNex, payToFuel)
            }

            // Variants 3 and 4 map a maintenance DTO identically.
            3 -> {
                val dto = p1 as VehicleMaintenanceDto
                return dto.toMaintenanceModel()
            }

            4 -> {
                val dto = p1 as VehicleMaintenanceDto
                return dto.toMaintenanceModel()
            }

            6 -> {
                val drawScope = p1 as DrawScope
                // Seven equal columns; flooring keeps the cell size whole, so with a width of 1000
                // px the cell is 142 px and the vertical lines fall at 0, 142, ... up to 994,
                // leaving 6 px to the right of the last one.
                val cellSize = floor(drawScope.size.width / 7)
                // One dp converted to pixels with the scope's density, so the grid line is equally
                // thin on every screen.
                val strokeWidth = with(drawScope) { 1.dp.toPx() }
                var x = 0f
                // Eight lines bound the seven columns.
                repeat(8) {
                    drawScope.drawLine(CalendarColors.gridLine, Offset(x, 0f), Offset(x, drawScope.size.height), strokeWidth)
                    x += cellSize
                }
                // Height over cell size plus one, counted down as a float, so a fractional
                // remainder still draws one more line; with a height of 500 px and a cell of 142
                // px, rows starts at 4.52 and lines are drawn at y 0, 142, 284, 426 and 568.
                var rows = drawScope.size.height / cellSize + 1
                var y = 0f
                while (rows > 0f) {
                    drawScope.drawLine(CalendarColors.gridLine, Offset(0f, y), Offset(drawScope.size.width, y), strokeWidth)
                    y += cellSize
                    rows -= 1f
                }
                return Unit
            }

            7 -> {
                val drawScope = p1 as DrawScope
                // The stroke is centred on each line, so the side lines are inset by half a stroke
                // to keep their full width inside the canvas.
                val strokeWidth = with(drawScope) { CalendarDimens.strokeWidth.toPx() }
                val halfStroke = strokeWidth / 2
                val left = halfStroke + 0f
                val right = drawScope.size.width - halfStroke
                // The marker line sits below the drawn area: with a stroke of 4 px and a height of
                // 100 px it is centred at 106 and covers 104 to 108.
                val bottom = 1.5f * strokeWidth + drawScope.size.height
                val borderColor = CalendarColors.border
                drawScope.drawLine(borderColor, Offset(left, 0f), Offset(left, drawScope.size.height), strokeWidth)
                drawScope.drawLine(borderColor, Offset(right, 0f), Offset(right, drawScope.size.height), strokeWidth)
                drawScope.drawLine(CalendarColors.marker, Offset(0f, bottom), Offset(drawScope.size.width, bottom), strokeWidth)
                return Unit
            }

            8 -> {
                val input = p1 as Event
                // Only a data event that carries the CONNECTED state moves the machine to its final
                // state. Any other input, a non-state payload or a state other than CONNECTED yields
                // null, which means no transition.
                if (input is DataEventOne) {
                    val status = input.payload as? ConnectionData
                    if (status?.state == ConnectionState2.CONNECTED) {
                        return StateA()
                    }
                }
                return null
            }

            10 -> {
                val module = p1 as Module
                // Every entry here is a Koin factory, so each resolution builds a new instance;
                // the unchecked cast sets the type each definition is registered under.
                module.factory(definition = Di15DefinitionFactory(2, 4) as Definition<DetailViewModel>)
                module.factory(definition = DefinitionFactory(21) as Definition<VehicleEditViewModel>)
                // The billing address step of the pay-to enrollment (its release-build definition, app.di13's kind 10, is left out).
                module.factory { ReviewViewModel2(get(), get(), get(), get(), get(typeQualifier<ApplicationDatabase>())) }
                module.factory(definition = DefinitionFactory(22) as Definition<SettingsViewModel>)
                module.factory(definition = FactoriesFactoryDefinition(2, 9) as Definition<ApiRoute>)
                return Unit
            }

            11 -> {
                val module = p1 as Module
                return Unit
            }

            12 -> {
                val module = p1 as Module
                return Unit
            }

            13 -> {
                val module = p1 as Module
                return Unit
            }

            14 -> {
                // Returns true for every MotionEvent without reading it; only the cast can fail.
                p1 as MotionEvent
                return true
            }

            18 -> return defineSupportModule(p1)
            19 -> return defineStoreModule(p1)
            20 -> return defineRepositoryModule(p1)

            21 -> {
                // Full and short day names come from the capitalizing extensions; variant 22 is
                // the short form.
                val dayOfWeek = p1 as DayOfWeek
                return dayOfWeek.getCapitalizedFullName()
            }

            22 -> {
                val dayOfWeek = p1 as DayOfWeek
                return dayOfWeek.getCapitalizedShortName()
            }

            23 -> {
                @Suppress("UNCHECKED_CAST")
                val kClass = p1 as KClass<Any>
                // Uses the class's own serializer when one exists; failing that, a Java interface
                // gets a PolymorphicSerializer, and any other class yields null.
                return kClass.serializerOrNull() ?: if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null
            }

            24 -> {
                @Suppress("UNCHECKED_CAST")
                val kClass = p1 as KClass<Any>
                val serializer = kClass.serializerOrNull() ?: if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null
                // Same lookup as variant 23, but the result is wrapped to also accept null values;
                // when no serializer is found the result stays null.
                return serializer?.nullable
            }

            27 -> return handleBackPress(p1)
            28 -> return enableJavaScript(p1)

            else -> throw IllegalArgumentException("No module definition of variant $variant")
        }
    }

    /**
     * Registers the product detail view model and the consent-care, selected-product and clear
     * definitions as factories.
     */
    private fun defineSupportModule(p1: Any?): Any? {
        val module = p1 as Module
        // Four factory registrations in a row, each bound under the type given by its cast.
        module.factory(definition = Di15DefinitionFactory(2, 12) as Definition<ProductDetailViewModel>)
        module.factory(definition = EventData(2, 15) as Definition<ConsentCareAction>)
        module.factory(definition = EventData(2, 10) as Definition<SelectedProductFlowFactory>)
        module.factory(definition = EventData(2, 23) as Definition<ClearAction>)
        return Unit
    }

    private fun defineStoreModule(p1: Any?): Any? {
        val module = p1 as Module
        return Unit
    }

    private fun defineRepositoryModule(p1: Any?): Any? {
        val module = p1 as Module
        return Unit
    }

    // Pops the navigation stack; when nothing is left, falls back to the activity's back handling
    private fun handleBackPress(p1: Any?): Any? {
        val navigator = p1 as NavigatorBinding
        // popBackStack returns false when nothing could be popped, which is the only case that
        // reaches the activity dispatcher; the context must be a ComponentActivity or the cast
        // throws.
        if (!navigator.navController.popBackStack()) {
            (navigator.context as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        }
        return Unit
    }

    private fun enableJavaScript(p1: Any?): Any? {
        val webView = p1 as WebView
        // Sets the flag on this WebView's own settings only; other WebViews keep their own.
        webView.settings.javaScriptEnabled = true
        return Unit
    }
}
