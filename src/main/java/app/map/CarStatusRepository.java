package app.map;

/**
 * The car's status as the charging-station detail's view model (app.climate5.ClimateViewModel) takes it, under the
 * POI picker's scope name (di41 definition 24). The view model only keeps it; no class in this tree provides it yet.
 */
public interface CarStatusRepository {
}
