/*
 * Builds Koin dependencies, where each instance constructs one type chosen by kind and pulls every
 * constructor argument from the scope. Kinds 0 to 6 map to fixed types, and any other kind falls
 * through to ServiceBundle.
 */
package di5

import app.auth3.ServiceBundle
import org.koin.core.qualifier.named
import org.koin.ext.getFullName
import app.cost.CostPair
import app.main.viewmodel.MainViewModel
import app.mqtt.MqttConnectionManager
import app.pairing.RequestHandlers
import app.pairing.ResettableFlow
import app.pairing.ResettableSignal
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import cz.prinenix.api.bff.v1.ReportApi
import cz.prinenix.api.bff.v1.ShopApi
import cz.prinenix.api.bff.v1.VehicleHealthReportApi
import cz.prinenix.api.bff_maps.v3.MapsApi
import kotlin.jvm.internal.Reflection
import kotlin.jvm.internal.ReflectionFactory
import shop.VehiclePairing

internal class KoinDefinitions(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
		0 -> MainViewModel(
			scope.get(), scope.get(), scope.get(), scope.get(),
			scope.get(), scope.get(), scope.get(), scope.get(),
			scope.get(), scope.get()
		)
		// The second argument resolves under a qualifier made of the API class's full name
		// followed by the literal text "null", so the matching definition must be registered under
		// exactly that name.
		1 -> CostPair(
			scope.get(),
			scope.get(qualifier = named(ReportApi::class.getFullName() + "null"))
		)
		2 -> MqttConnectionManager(
			scope.get(),
			scope.get(),
			scope.get()
		)
		// Kinds 3 and 5 need no dependencies, and each invoke builds a new instance.
		3 -> ResettableSignal()
		4 -> RequestHandlers(
			scope.get(),
			scope.get(qualifier = named(MapsApi::class.getFullName() + "null"))
		)
		5 -> ResettableFlow()
		6 -> VehiclePairing(
			scope.get(),
			scope.get(qualifier = named(ShopApi::class.getFullName() + "null"))
		)
		else -> ServiceBundle(
			scope.get(),
			scope.get(qualifier = named(VehicleHealthReportApi::class.getFullName() + "null"))
		)
	}
}
