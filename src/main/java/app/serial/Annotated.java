/*
 * Annotation kept at runtime that carries an array of names for reflective lookup.
 */
package app.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Annotated {
    String[] names();
}
