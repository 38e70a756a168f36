/*
 * Function2 callback that redraws the service plans body: given a Composer and an Integer, it
 * calls ServicePlansScreenKt.ServiceBody again with the six arguments captured at construction and
 * the stored flags. It returns Unit.INSTANCE because Function2 must return an Object.
 */
package app.command;

import kotlin.Unit;

import app.loyalty.ui.ProductDetailState;

import media.BffRetrofitQualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import composition.ComposeRuntime;
import androidx.compose.runtime.Composer;

public final class DoorCommand implements Function2 {
    public final int mode;
    public final ProductDetailState source;
    public final Function0 first;
    public final Function0 second;
    public final Function0 third;
    public final Function0 fourth;
    public final BffRetrofitQualifier owner;
    /**
     * Flags captured from the first call. Each invoke ORs in bit 0 before they are passed on
     * again.
     */
    public final int flags;

    public DoorCommand(ProductDetailState source, Function0 first, Function0 second, Function0 third, Function0 fourth, BffRetrofitQualifier owner, int flags, int mode) {
        this.mode = mode;
        this.source = source;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        // Both branches do the same work, so the value of mode does not change the outcome.
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) changed).getClass();
                // The low bit is set on the stored flags before they go to updateChangedFlags. For
                // example, flags 6 becomes 7, and flags 7 stays 7.
                ServicePlansScreenKt.ServiceBody(
                        source,
                        first,
                        second,
                        third,
                        fourth,
                        owner,
                        composer,
                        ComposeRuntime.updateChangedFlags(flags | '\001'));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) changed).getClass();
                ServicePlansScreenKt.ServiceBody(
                        source,
                        first,
                        second,
                        third,
                        fourth,
                        owner,
                        composer2,
                        ComposeRuntime.updateChangedFlags(flags | '\001'));
                return Unit.INSTANCE;
        }
    }
}
