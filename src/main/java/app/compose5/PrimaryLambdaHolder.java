package app.compose5;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class PrimaryLambdaHolder {
    /**
     * The number is the fixed key that keeps this lambda's group identity stable across
     * recompositions.
     */
    public static final f_2 primaryLambda = new f_2(ComposeBlock.primary, false, 445092766);
}
