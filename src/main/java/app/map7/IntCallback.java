/*
 * Defers a call of a one-argument callback with a fixed int: invoke boxes value, passes it to
 * callback and returns Unit.
 */
package app.map7;

import kotlin.Unit;

public final class IntCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final int value;

    /**
     * The parameter order is callback, value, kind, which differs from the field order, so callers
     * pass kind last.
     */
    public IntCallback(kotlin.jvm.functions.Function1 callback, int value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Every branch, default included, does the same boxing and call. The result is therefore
        // identical for kinds 0 to 5 and for any other kind.
        switch (this.kind) {
            case 0:
                Integer integer = Integer.valueOf(value);
                this.callback.invoke(integer);
                return Unit.INSTANCE;
            case 1:
                Integer integer1 = Integer.valueOf(value);
                this.callback.invoke(integer1);
                return Unit.INSTANCE;
            case 2:
                Integer integer2 = Integer.valueOf(value);
                this.callback.invoke(integer2);
                return Unit.INSTANCE;
            case 3:
                Integer integer3 = Integer.valueOf(value);
                this.callback.invoke(integer3);
                return Unit.INSTANCE;
            case 4:
                Integer integer4 = Integer.valueOf(value);
                this.callback.invoke(integer4);
                return Unit.INSTANCE;
            case 5:
                Integer integer5 = Integer.valueOf(value);
                this.callback.invoke(integer5);
                return Unit.INSTANCE;
            default:
                Integer integer6 = Integer.valueOf(value);
                this.callback.invoke(integer6);
                return Unit.INSTANCE;
        }
    }
}
