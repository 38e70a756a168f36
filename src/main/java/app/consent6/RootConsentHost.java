/*
 * Empty marker interface that ConsentRootCheck casts to SourceWrapper to reach its flag source.
 */
package app.consent6;

public interface RootConsentHost {
}
