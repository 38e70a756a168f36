/*
 * Function0 that returns the int given at construction, boxed, on every call.
 */
package app.playback.bindings;

public final class ConstantProvider implements kotlin.jvm.functions.Function0 {
    public final int value;

    public ConstantProvider(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return value;
    }
}
