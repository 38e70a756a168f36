package app.functions;

import app.state.StateHolder;

/**
 * Declares no methods; it adds nothing beyond StateHolder itself.
 */
public interface BinaryAction
        extends StateHolder
{
}
