/*
 * At class load, creates the test_drive_player FeatureModule and fills a new Koin Module by
 * running SwitchLambda(3) on it. Both are exposed as static fields.
 */
package app.di27;

import org.koin.core.module.Module;

import app.di25.SwitchLambda;
import app.di5.FeatureModule;

public abstract class TestDriveDefaults {
    public static final FeatureModule testDrivePlayer;
    public static final Module preferences;

    static {
        testDrivePlayer = new FeatureModule("test_drive_player", 1, (byte) 0);
        SwitchLambda declaration = new SwitchLambda(3);
        Module config = new Module(false);
        declaration.invoke(config);
        preferences = config;
    }
}
