/*
 * Holds the application id, access token, marketing id and Marketing Cloud server URL together.
 */
package salesforce

data class SalesforceConfiguration(
    val applicationId: String,
    val accessToken: String,
    val marketingId: String,
    val marketingCloudServerUrl: String,
)
