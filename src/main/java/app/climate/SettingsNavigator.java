/*
 * Empty marker type; the settings actions cast it to Navigator.
 */
package app.climate;

public interface SettingsNavigator
{
}
