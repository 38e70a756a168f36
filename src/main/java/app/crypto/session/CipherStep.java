/*
 * Empty interface declaring no members; it serves only as a type.
 */
package app.crypto.session;

public  interface CipherStep
{
	}
