/*
 * Declares one suspending decode step that delivers its result through the given continuation.
 */
package image.decode;

import kotlin.coroutines.Continuation;

public interface Decoder {
    Object decode(Continuation continuation);
}
