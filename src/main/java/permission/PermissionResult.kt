/*
 * Lets this package use audio.PermissionResult under its own name, as the same type.
 */
package permission

typealias PermissionResult = audio.PermissionResult
