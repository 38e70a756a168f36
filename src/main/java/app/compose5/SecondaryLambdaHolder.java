package app.compose5;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SecondaryLambdaHolder {
    /**
     * Holds the secondary block under its own fixed group key.
     */
    public static final f_2 secondaryLambda = new f_2(ComposeBlock.secondary, false, -2013428954);
}
