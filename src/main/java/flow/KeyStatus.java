package flow;

/**
 * What the boolean toggle's producers (FlagSetter, which writes the flag, and ProviderInvoker, which
 * reads it) are given: the toggle holder (app.toggle.ToggleState, through {@link ToggleFlow}).
 */
public interface KeyStatus {
}
