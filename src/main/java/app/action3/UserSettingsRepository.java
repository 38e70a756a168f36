package app.action3;

/**
 * The user's settings as app.climate5.ClimateViewModel takes them (di41 definition 24). The view model only keeps
 * them; no class in this tree provides them yet.
 */
public interface UserSettingsRepository {
}
