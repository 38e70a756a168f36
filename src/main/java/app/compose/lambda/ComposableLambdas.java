package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import lambdas.ComposeLambda;

/**
 * The composable-lambda wrappers that compiled composables build around their content lambdas:
 * remembered in the composition under a fixed key (the forms that take a composer), or created
 * once for a class's static singletons.
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** A tracked composable lambda remembered under [key] in the current composition. */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }

    public static ComposableLambda restartableLambda(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }

    public static ComposableLambda createLambda(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }

    /**
     * An untracked composable lambda for a static singleton, built once: a {@link ComposeLambda}, the type the
     * singletons' fields (navigation4.FieldDescriptors) hold, wrapping Compose's composableLambdaInstance.
     */
    public static ComposeLambda create(int key, Object block) {
        return new ComposeLambda(block, false, key);
    }
}
