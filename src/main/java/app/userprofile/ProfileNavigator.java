/*
 * Marker interface with no members; OpenProfileAction casts implementations to Navigator.
 */
package app.userprofile;

public interface ProfileNavigator {
}
