/*
 * Concrete LegalException that carries only a message.
 */
package app.legal;

public final class LegalDocumentException extends LegalException {


    public LegalDocumentException(String message) {
        super(message);
    }


}
