/*
 * Holds one eagerly created shared instance in INSTANCE and has no state.
 */
package app.state;

public final class SingletonHolder
{
    public static final SingletonHolder INSTANCE = new SingletonHolder();


}
