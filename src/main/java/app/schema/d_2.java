/*
 * Joins c_2, e_2 and w_2 under one type, adding no methods.
 */
package app.schema;

public interface d_2 extends c_2, e_2, w_2 {}
