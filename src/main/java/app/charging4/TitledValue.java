/*
 * Contract for an item that exposes a title, a value and a describe string.
 */
package app.charging4;

public interface TitledValue {
   String describe();

   String getTitle();

   String getValue();
}
