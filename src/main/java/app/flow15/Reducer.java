/*
 * Empty marker interface. The suppliers in this package hold a Reducer and cast it to Navigator
 * when they navigate.
 */
package app.flow15;

public interface Reducer {
}
