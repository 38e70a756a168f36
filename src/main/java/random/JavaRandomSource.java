/*
 * Each raw draw calls createRandom() anew and returns that Random's nextLong().
 */
package random;

import java.util.Random;

public abstract class JavaRandomSource extends RandomSource {
    public abstract Random createRandom();

    public final long nextRawLong() {
        return createRandom().nextLong();
    }
}
