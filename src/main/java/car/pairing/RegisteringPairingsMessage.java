/*
 * Lazily builds a log line listing the pairings being registered, joined by commas inside single
 * quotes.
 */
package car.pairing;

import kotlin.collections.CollectionsKt;
import app.format.ValueHelpers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class RegisteringPairingsMessage implements Function0 {
    public final List pairings;

    public RegisteringPairingsMessage(ArrayList list) {
        this.pairings = list;
    }

    @Override
    public final Object invoke() {
        // A limit of -1 means no truncation, so the '...' marker never appears; an empty list
        // gives Registering ''.
        return ValueHelpers.concat3("updateRegisteredPairings(): Registering '", CollectionsKt.joinToString(this.pairings, ", ", "", "", -1, "...", null), "'");
    }
}
