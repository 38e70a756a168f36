package app.theme;

import java.io.IOException;

/**
 * Writes device info as four named fields: platform, version, buildVersion and jailbroken.
 * Stateless, so the single INSTANCE can be shared.
 */
public final class DeviceInfoEncoder implements kc.d_2 {
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();
    public static final kc.c_2 PLATFORM_DESCRIPTOR = kc.c_2.b("platform");
    public static final kc.c_2 VERSION_DESCRIPTOR = kc.c_2.b("version");
    public static final kc.c_2 BUILD_VERSION_DESCRIPTOR = kc.c_2.b("buildVersion");
    public static final kc.c_2 JAILBROKEN_DESCRIPTOR = kc.c_2.b("jailbroken");

    @Override
    public final void a(Object value, Object context) throws IOException {
        app.theme.M0_2 info = (app.theme.M0_2) value;
        kc.e_2 encoderContext = (kc.e_2) context;
        // The value is cast twice. A value that is an M0_2 but not a k0_2 fails here with
        // ClassCastException.
        ac.k0_2 deviceInfo = (ac.k0_2) info;
        encoderContext.e(PLATFORM_DESCRIPTOR, deviceInfo.a);
        encoderContext.a(VERSION_DESCRIPTOR, deviceInfo.b);
        encoderContext.a(BUILD_VERSION_DESCRIPTOR, deviceInfo.c);
        encoderContext.g(JAILBROKEN_DESCRIPTOR, deviceInfo.d);
    }
}
