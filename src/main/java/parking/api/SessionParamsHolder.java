package parking.api;

import app.fuel.FuelingSessionStartSessionParams;
import app.parking2.SettingsHolder;

/**
 * Holds the parameters of the fueling session being started, until the start request is sent.
 */
public final class SessionParamsHolder implements SettingsHolder {
    public FuelingSessionStartSessionParams params;
}
