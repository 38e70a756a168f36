package app.vehicle

/** A vehicle's descriptive fields as the vehicle forms check them (app.ui9.VehicleScreens3's isComplete). */
data class VehicleInfo(
    val name: String,
    val model: String,
    val brand: String,
    val plate: String,
)
