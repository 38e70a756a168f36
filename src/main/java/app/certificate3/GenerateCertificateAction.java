/*
 * Defines a parameterless analytics event: getName returns generate_digital_certificate and
 * getParams returns an empty set, with one shared instance in INSTANCE.
 */
package app.certificate3;

import analytics.Event;

import kotlin.collections.SetsKt;

import java.util.Set;

public final class GenerateCertificateAction implements Event {
    public static final GenerateCertificateAction INSTANCE = new GenerateCertificateAction();

    @Override
    public final Set getParams() {
        return SetsKt.emptySet();
    }

    @Override
    public final String getName() {
        return "generate_digital_certificate";
    }
}
