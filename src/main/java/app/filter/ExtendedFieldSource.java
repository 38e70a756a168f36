/*
 * Extends FieldSource with no added members, so it exposes the same root and schema.
 */
package app.filter;

public interface ExtendedFieldSource extends FieldSource {
}
