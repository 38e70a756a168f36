/*
 * Holds the shared fallback mapper: a DefaultKeyMapper using the default shortcut predicate,
 * wrapped in a FunctionAdapter with argument 8.
 */
package app.ui11;

import adapters.FunctionAdapter;

public abstract class KeyMappers {

    public static final FunctionAdapter DEFAULT_MAPPER;

    static {
        DefaultKeyEventFunction defaultKeyEventFunction = DefaultKeyEventFunction.INSTANCE;
        DefaultKeyMapper delegate = new DefaultKeyMapper();
        DEFAULT_MAPPER = new FunctionAdapter(delegate, 8);
    }
}
