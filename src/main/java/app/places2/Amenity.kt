package app.places2

/**
 * What a charging station offers nearby, as the place detail lists it; the detail screen picks
 * each amenity's icons by its position here.
 */
enum class Amenity {
    Service,
    PetrollStation,
    Entertainment,
    FoodAndDrink,
    Parking,
    Bank,
    Shop
}
