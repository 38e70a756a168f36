package app.action3;

/**
 * The user's settings as app.climate5.ClimateViewModel takes them (di41 definition 24). The view model only keeps
 * them; ListenerInvoker is the class the definition resolves in that slot.
 */
public interface UserSettingsRepository {
}
