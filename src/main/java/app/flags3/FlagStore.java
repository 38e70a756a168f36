package app.flags3;

import Eu.B0_2;
import Eu.F_2;
import Eu.S0_2;

import app.deeplink5.ApiClient2;

/**
 * Holds a single flag that starts false; _enabled is the writable state and enabledFlow is the
 * read-only view over it.
 */
public final class FlagStore implements ApiClient2 {
    public final S0_2 _enabled = F_2.c(Boolean.FALSE);

    /**
     * Wraps the same _enabled instance, so every write to _enabled is seen by collectors of
     * enabledFlow.
     */
    public final B0_2 enabledFlow = new B0_2(_enabled);
}
