package vehicle.fuel

/**
 * A map search feature (such as the fuel station search) that the fuel status card opens; the
 * dashboard keeps the one to open next and hands it to its router.
 */
interface FuelFeature
