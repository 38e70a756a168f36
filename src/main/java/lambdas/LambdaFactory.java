package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Remembers a composable lambda for code that drives the Composer by hand (Kotlin code that is not
 * itself composable can't call rememberComposableLambda).
 */
public final class LambdaFactory {

    private LambdaFactory() {
    }

    /** The tracked lambda of {@code block}, remembered in the composition under {@code key}. */
    public static ComposableLambda create(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
