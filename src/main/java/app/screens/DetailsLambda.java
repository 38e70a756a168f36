/*
 * Compose content for the contact details of an inquiry summary, chosen by mode. Any mode other
 * than 0 lays out labeled sections, using a mode-0 DetailsLambda over the same model and details
 * as the content of the first section. Mode 0 then renders the address, email and phone lines.
 * Both branches skip their work when Compose reports nothing changed. Each conditional block sits
 * inside a replaceable group, so the composer's slot positions stay stable when a field appears or
 * disappears.
 */
package app.screens;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import C0.g_2;

import G0.j;

import androidx.compose.foundation.layout.d_2;

import app.contact.ContactDetailsUiState;

import app.content.DetailsContentLambda;

import app.testdrive.DetailField;
import app.testdrive.TestDriveDetails;

import app.text.TextContentLambda;

import app.theme.AppTypography;
import app.theme.Spacing;
import app.theme.SpacingLocals;
import app.theme.TypographyLocals;

import app.ui.SpacedResources;

import app.ui9.G4_2;

import app.screens2.G_2;
import app.screens2.q3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.R;

public final class DetailsLambda implements Function2 {

    /**
     * 0 selects the address, email and phone lines; any other value selects the full list of
     * sections.
     */
    public final int mode;
    public final ContactDetailsUiState model;
    public final TestDriveDetails details;

    public DetailsLambda(ContactDetailsUiState model, TestDriveDetails details, int kind) {
        this.mode = kind;
        this.model = model;
        this.details = details;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (mode) {
            case 0:
                Composer comp = (Composer) arg1;
                // The low two bits of arg2 equal 2 when the caller reports no changed inputs, and
                // with a skipping composer that case jumps to skipToGroupEnd. For example, arg2 6
                // gives 6 & 3 = 2 and may skip, while arg2 3 gives 3 and always composes.
                if ((((Number) arg2).intValue() & 3) != 2 || !((ComposerImpl) comp).getSkipping()) {
                    ComposerImpl cmp;
                    cmp = (ComposerImpl) comp;
                    // Start and end must stay paired around the address block with this key, so
                    // the recorded groups line up between recompositions whether or not the
                    // address is shown.
                    cmp.startReplaceableGroup(-968796150);

                    ContactDetailsUiState model = this.model;
                    String addr = model.address;
                    j mod = j.d;

                    // The address line is drawn only for a non-null address that xu.p_2.G rejects.
                    // q3_2.a receives it with the theme's bodyMedium style, then G4_2.r receives
                    // d_2.e over j.d with the extraSmall spacing.
                    if (addr != null && !xu.p_2.G(addr)) {
                        q3_2.a(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null,
                                ((AppTypography) cmp.consume(TypographyLocals.LocalTypography)).getBodyMedium(),
                                model.address, 
                                null, null, null, null, cmp, null, null, false);
                        G4_2.r(d_2.e(mod, ((Spacing) cmp.consume(SpacingLocals.LocalSpacing)).extraSmall), cmp);
                    }

                    cmp.endReplaceGroup();
                    cmp.startReplaceableGroup(-968786560);

                    TestDriveDetails details = this.details;
                    DetailField emailField = details.email;
                    // Null unless the email field exists and returns a value; it is read only for
                    // the check below.
                    String emailLabel = null;
                    if (emailField != null) {
                        emailLabel = (String) emailField.getValue();
                    }

                    if (emailLabel != null && !xu.p_2.G(emailLabel)) {
                        DetailField field = details.email;

                        // Falls back to an empty string if the field or its value is null on this
                        // second read.
                        String emailText = "";
                        if (field != null) {
                            String value = (String) field.getValue();
                            if (value != null) {
                                emailText = value;
                            }
                        }

                        q3_2.a(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null,
                                ((AppTypography) cmp.consume(TypographyLocals.LocalTypography)).getBodyMedium(),
                                emailText, 
                                null, null, null, null, cmp, null, null, false);

                        G4_2.r(d_2.e(mod, ((Spacing) cmp.consume(SpacingLocals.LocalSpacing)).extraSmall), cmp);
                    }

                    cmp.endReplaceGroup();

                    // The phone line repeats the email pattern, but it is the last line, so no
                    // G4_2.r call follows it.
                    String phoneLabel = null;
                    DetailField phoneField = details.phone;
                    if (phoneField != null) {
                        phoneLabel = (String) phoneField.getValue();
                    }

                    if (phoneLabel != null && !xu.p_2.G(phoneLabel)) {
                        String phoneText = "";
                        if (phoneField != null) {
                            String value = (String) phoneField.getValue();
                            if (value != null) {
                                phoneText = value;
                            }
                        }

                        q3_2.a(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null,
                                ((AppTypography) cmp.consume(TypographyLocals.LocalTypography)).getBodyMedium(),
                                phoneText, 
                                null, null, null, null, cmp, null, null, false);
                    }
                } else {
                    ((ComposerImpl) comp).skipToGroupEnd();
                }
                return Unit.INSTANCE;

            default:
                Composer composer = (Composer) arg1;
                // Applies the same skip test as mode 0, on the same low bits of arg2.
                if ((((Number) arg2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ContactDetailsUiState model = this.model;
                    TestDriveDetails details = this.details;

                    // The first section's title comes from G_2.i with a resource id. Its content
                    // is a mode-0 DetailsLambda wrapped by g_2.b under a fixed key, so the
                    // address, email and phone lines render inside this section.
                    InquirySummarySections.labeledSection(G_2.i(composer, 2131889820),
                            g_2.b(1131747615, new DetailsLambda(model, details, 0), composer),
                            composer, 48);

                    String name = model.name;
                    ComposerImpl cmp = (ComposerImpl) composer;
                    // Each optional section has its own replaceable group key, so showing or
                    // hiding one does not shift the composer's record of the others.
                    cmp.startReplaceableGroup(2001690881);

                    j mod = j.d;
                    // The name section appears only when model.name is non-null. Its title comes
                    // from SpacedResources.stringBelowSpacer with the medium spacing and
                    // R.string.inquiry_summary_name.
                    if (name != null) {
                        InquirySummarySections.labeledSection(SpacedResources.stringBelowSpacer(mod, ((Spacing) cmp.consume(SpacingLocals.LocalSpacing)).medium, cmp, R.string.inquiry_summary_name, cmp),
                                g_2.b(104228547, new TextContentLambda(name, 3), cmp),
                                cmp, 48);
                    }

                    cmp.endReplaceGroup();
                    cmp.startReplaceableGroup(2001702121);

                    boolean flag = model.showDetails;
                    // The details section depends on showDetails rather than on any field being
                    // present, and it renders details through DetailsContentLambda.
                    if (flag) {
                        InquirySummarySections.labeledSection(SpacedResources.stringBelowSpacer(mod, ((Spacing) cmp.consume(SpacingLocals.LocalSpacing)).medium, cmp, R.string.inquiry_summary_details, cmp),
                                g_2.b(-1324719196, new DetailsContentLambda(details, 20), cmp),
                                cmp, 48);
                    }

                    cmp.endReplaceGroup();
                    cmp.startReplaceableGroup(2001716592);

                    String suggestions = model.suggestions;
                    // Suggestions and notes follow the name pattern: each is shown only when
                    // non-null and rendered by TextContentLambda with its own mode number.
                    if (suggestions != null) {
                        InquirySummarySections.labeledSection(SpacedResources.stringBelowSpacer(mod, ((Spacing) cmp.consume(SpacingLocals.LocalSpacing)).medium, cmp, R.string.inquiry_summary_suggestions, cmp),
                                g_2.b(603038700, new TextContentLambda(suggestions, 4), cmp),
                                cmp, 48);
                    }

                    cmp.endReplaceGroup();
                    String notes = model.notes;
                    if (notes != null) {
                        InquirySummarySections.labeledSection(SpacedResources.stringBelowSpacer(mod, ((Spacing) cmp.consume(SpacingLocals.LocalSpacing)).medium, cmp, R.string.inquiry_summary_notes, cmp),
                                g_2.b(-379954677, new TextContentLambda(notes, 5), cmp),
                                cmp, 48);
                    }
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
