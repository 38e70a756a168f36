/*
 * Legal exception with a fixed message that records which document id and version lack consent,
 * for callers to read from its public fields.
 */
package app.legal;

public final class MandatoryDocumentNotConsentedException extends LegalException {

    public final String documentId;

    public final String documentVersion;

    public MandatoryDocumentNotConsentedException(
            String documentId,
            String documentVersion
    ) {

        super("Mandatory legal document is not consented");

        this.documentId = documentId;

        this.documentVersion = documentVersion;

    }


}
