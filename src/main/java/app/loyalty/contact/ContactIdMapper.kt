/*
 * Converts a loyalty API contact DTO into a SalesforceContact that carries only the contact id.
 */
package app.loyalty.contact

import cz.prinenix.api.bff_loyalty_program.v2.SalesforceContactDto
import salesforce.SalesforceContact

object ContactIdMapper : (SalesforceContactDto) -> SalesforceContact {
    override fun invoke(contact: SalesforceContactDto) = SalesforceContact(
        value = contact.contactId,
    )
}
