/*
 * Wraps one string value as a contact, compared by value through data-class equality.
 */
package salesforce

data class SalesforceContact(
    val value: String,
)
