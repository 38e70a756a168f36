/*
 * Returns one fixed int constant on every call, with nothing computed.
 */
package biometric;

public abstract class BiometricLayout {
    public static int getAttributeId() {
        return 2130968854;
    }
}
