/*
 * Mutable holder for one PreviewParams value, which stays null until assigned.
 */
package app.holder;

import app.preview3.PreviewParams;

public final class SettingsContainer {
    public PreviewParams settings;
}
