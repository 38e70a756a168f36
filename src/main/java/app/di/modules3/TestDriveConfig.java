/*
 * Builds two static Koin pieces: a FeatureModule keyed "test_drive_player", and a Module that
 * ModuleDefinition(0) is invoked on before the field receives it.
 */
package app.di.modules3;

import org.koin.core.module.Module;
import app.di5.FeatureModule;

public abstract class TestDriveConfig {

    public static final Module testDriveSettings;
    public static final FeatureModule testDrivePlayer;

    static {
        testDrivePlayer = new FeatureModule("test_drive_player", 1, (byte) 0);

        ModuleDefinition definition = new ModuleDefinition(0);
        Module config = new Module(false);
        definition.invoke(config);
        testDriveSettings = config;
    }

}
