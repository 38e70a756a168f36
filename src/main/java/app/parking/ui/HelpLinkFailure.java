/*
 * Builds the ErrorResult reported when a QR code help screen cannot open its More information
 * link. Each invocation wraps the url and the IOException in an IllegalStateException whose
 * message names the screen. It adds a new random UUID string as the id and the current time in
 * milliseconds, and tags the result General. Because the id and the time are made at each call,
 * every invocation produces its own id.
 */
package app.parking.ui;

import app.flow3.ErrorResult;
import kotlin.jvm.functions.Function0;
import java.io.IOException;

public final class HelpLinkFailure implements Function0 {
    public final int kind;
    public final String url;
    public final IOException cause;

    public HelpLinkFailure(String str, IOException iOException, int i) {
        this.kind = i;
        this.url = str;
        this.cause = iOException;
    }

    @Override
    public final Object invoke() {
        // The kind selects which help screen failed to open its link.
        switch (this.kind) {
            // Kinds 0 and 1 both give the Enrollment message. Any other value, negative ones
            // included, falls to the Remote Parking message in the default branch.
            case 0:
                String str = this.url;
                return new ErrorResult(new IllegalStateException("Enrollment QR code help: cannot open link to the More information page. Url: " + str, this.cause), null, java.util.UUID.randomUUID().toString(), null, System.currentTimeMillis(), app.flow3.ErrorReason.General);
            case 1:
                String str2 = this.url;
                return new ErrorResult(new IllegalStateException("Enrollment QR code help: cannot open link to the More information page. Url: " + str2, this.cause), null, java.util.UUID.randomUUID().toString(), null, System.currentTimeMillis(), app.flow3.ErrorReason.General);
            default:
                String str3 = this.url;
                return new ErrorResult(new IllegalStateException("Remote Parking QR code help: cannot open link to the More information page. Url: " + str3, this.cause), null, java.util.UUID.randomUUID().toString(), null, System.currentTimeMillis(), app.flow3.ErrorReason.General);
        }
    }
}
