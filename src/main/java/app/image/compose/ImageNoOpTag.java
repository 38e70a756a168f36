/*
 * Declares an empty final class implementing Y8.a_2, adding no members.
 */
package app.image.compose;

public final class ImageNoOpTag implements Y8.a_2 {}
