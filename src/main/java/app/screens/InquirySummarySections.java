/*
 * Static Java entry points for the inquiry summary composables: each method takes the caller's
 * composer and flags, keeps only bit 0 of the flags and calls the composable of
 * InquirySummaryContentKt that matches its name, which then draws with that composer. The class
 * holds no state, and no method depends on another being called first.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import app.contact.ContactDetailsUiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The test-drive inquiry summary's sections as the Java callers (and the dealer card) call them,
 * with the composer and changed flags passed by hand: each hands on to its composable in
 * InquirySummaryContent.kt. Only the force bit of the caller's flags is passed on, as the
 * callers' flags describe their own parameter layout.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class InquirySummarySections {

    // Private, so the class only holds static methods and is never instantiated.
    private InquirySummarySections() {
    }

    public static void labeledSection(String title, Function2 content, Composer composer, int changed) {
        // Masking with 1 keeps only the lowest bit: a changed of 7 (binary 111) arrives as 1, and
        // 6 (binary 110) arrives as 0.
        InquirySummaryContentKt.InquiryLabeledSection(title, content, composer, changed & 1);
    }

    public static void sectionWithTitle(String title, ComposableLambda content, Composer composer, int changed) {
        // The cast holds because the Compose runtime's ComposableLambda is itself a Function2 of
        // composer and flags.
        InquirySummaryContentKt.InquirySectionWithTitle(title, (Function2) content, composer, changed & 1);
    }

    public static void editableSection(int titleRes, String value, Function0 onEdit, Object content, Composer composer, int changed) {
        // content arrives as Object and is cast without a check at compile time; a value that is
        // not a Function2 fails here with a ClassCastException before anything is drawn.
        InquirySummaryContentKt.InquiryEditableSection(titleRes, value, onEdit, (Function2) content, composer, changed & 1);
    }

    public static void iconTitleRow(int iconRes, String title, Function0 onClick, Composer composer, int changed) {
        InquirySummaryContentKt.InquiryIconTitleRow(iconRes, title, onClick, composer, changed & 1);
    }

    public static void contactRow(int iconRes, String value, Function0 onClick, Composer composer, int changed) {
        InquirySummaryContentKt.InquiryContactRow(iconRes, value, onClick, composer, changed & 1);
    }

    public static void sectionDivider(Composer composer, int changed) {
        InquirySummaryContentKt.InquirySectionDivider(composer, changed & 1);
    }

    public static void modelSection(ContactDetailsUiState state, Function0 onEdit, Composer composer, int changed) {
        InquirySummaryContentKt.InquiryModelSection(state, onEdit, composer, changed & 1);
    }

    public static void dealerSection(ContactDetailsUiState state, Function0 onEdit, Function1 onPhone, Function1 onEmail, Composer composer, int changed) {
        InquirySummaryContentKt.InquiryDealerSection(state, onEdit, onPhone, onEmail, composer, changed & 1);
    }

    public static void dateAndTimeSection(ContactDetailsUiState state, Function0 onEdit, Composer composer, int changed) {
        InquirySummaryContentKt.InquiryDateAndTimeSection(state, onEdit, composer, changed & 1);
    }

    public static void contactDetailsSection(ContactDetailsUiState state, Function0 onEdit, Composer composer, int changed) {
        InquirySummaryContentKt.InquiryContactDetailsSection(state, onEdit, composer, changed & 1);
    }

    public static void summaryContent(ContactDetailsUiState state, Function0 onEditModel, Function0 onEditDealer, Function0 onEditDate, Function0 onEditContact, Function0 fifth, Function0 sixth, Function0 seventh, Function1 onDealerPhone, Function1 onDealerEmail, Function1 third, Function1 fourth, Function0 onSend, Composer composer, int changed, int changedTwo) {
        // The Kotlin composable takes two flag words: the first gets the force bit of changed, and
        // the second is 0, so nothing of changedTwo is passed on. Every callback, fifth, sixth,
        // seventh, third and fourth included, is handed over as given.
        InquirySummaryContentKt.InquirySummaryContent(state, onEditModel, onEditDealer, onEditDate, onEditContact, fifth, sixth, seventh, onDealerPhone, onDealerEmail, third, fourth, onSend, composer, changed & 1, 0);
    }

    public static void summaryScreen(Composer composer, int changed) {
        // The preview builds its own empty state, so here too only the force bit is passed on.
        InquirySummaryContentKt.InquirySummaryScreen(composer, changed & 1);
    }
}
