/*
 * Producer whose invoke always returns the same fixed version-name string.
 */
package app.coroutines;

import app.action3.Producer;

public final class VersionNameProvider implements Producer {
    @Override
    public final Object invoke() {
        return "7.8.2";
    }
}
