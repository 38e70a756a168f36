package mapping

import app.render.Render
import app.render.ViewType
import app.vehicle.delivery.OrderedVehicle
import images.selectImages

/** The home screen's reads of an ordered vehicle, as StateEmitter (Java) calls them. */
object ItemMapper {
    /** The vehicle's renders of [perspectives], in their order ([selectImages]). */
    @JvmStatic
    fun toItems(images: List<*>, perspectives: List<ViewType>): List<Render> = selectImages(images, perspectives)

    /** The ordered vehicle's VIN as text, null while it has none. */
    @JvmStatic
    fun vinText(vehicle: OrderedVehicle): String? = vehicle.vin?.value
}
