package app.flow15;

/**
 * The fuel price cache (app.charging10.ChargingSessionCache) as the fuel and trip suppliers of this
 * package receive it; they cast it back to read its selections and entries.
 */
public interface CarStatusRepository {
}
