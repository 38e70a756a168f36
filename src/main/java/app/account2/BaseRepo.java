/*
 * Empty abstract base type that declares no state and no behaviour.
 */
package app.account2;

public abstract class BaseRepo {
}
