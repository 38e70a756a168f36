/*
 * Joins v_2 and x_2 under one type without adding methods.
 */
package app.schema;

public interface w_2 extends v_2, x_2 {}
