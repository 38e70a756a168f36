package app.functions;

import kotlin.Function;

/**
 * Declares no methods; it adds nothing beyond Function itself.
 */
public interface OctaryMarker
        extends Function
{
}
