/*
 * Builds one call-to-action for the booking screen on each invoke, chosen by the kind fixed at
 * construction. Each branch returns either a LabelCta holding only a string read from the view
 * model's stringProvider, or a LinkCta that pairs such a string with a target address.
 * stringProvider is cast to AndroidStringRes, so if it is any other type every call fails with
 * ClassCastException.
 */
package app.booking2;

import app.servicecta.LabelCta;
import app.servicecta.LinkCta;
import app.strings.AndroidStringRes;

public final class ServiceLinkFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 11 have their own cases, and any other value falls
     * to default, which gives the same label as kinds 2, 4 and 6.
     */
    public final int kind;
    public final BookingViewModel this$0;

    public ServiceLinkFactory(BookingViewModel bookingViewModel, int kind) {
        this.kind = kind;
        this.this$0 = bookingViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new LabelCta(((AndroidStringRes) this.this$0.stringProvider).getString(2131886786));
            // Kinds 1 and 2, 3 and 4, 5 and 6 come in pairs: the odd kind wraps the text in a
            // link, and the even kind shows the same text as a plain label.
            case 1:
                return new LinkCta(((AndroidStringRes) this.this$0.stringProvider).getString(2131889574), "https://rdv-atelier.fr-service.example");
            case 2:
                return new LabelCta(((AndroidStringRes) this.this$0.stringProvider).getString(2131889574));
            case 3:
                return new LinkCta(((AndroidStringRes) this.this$0.stringProvider).getString(2131889574), "https://www.nl-dealer.example/werkplaatsafspraak#/");
            case 4:
                return new LabelCta(((AndroidStringRes) this.this$0.stringProvider).getString(2131889574));
            case 5:
                return new LinkCta(((AndroidStringRes) this.this$0.stringProvider).getString(2131889574), "https://web-pages-cz.cz-dealer.example/servis/objednavka-servisu");
            case 6:
                return new LabelCta(((AndroidStringRes) this.this$0.stringProvider).getString(2131889574));
            case 7:
                return new LinkCta(((AndroidStringRes) this.this$0.stringProvider).getString(2131889553), "system://email_app");
            case 8:
                return new LinkCta(((AndroidStringRes) this.this$0.stringProvider).getString(2131889556), "https://mon-devis-en-ligne.fr-service.example");
            case 9:
                return new LinkCta(((AndroidStringRes) this.this$0.stringProvider).getString(2131889556), "https://www.wwesupercard.com");
            case 10:
                return new LinkCta(((AndroidStringRes) this.this$0.stringProvider).getString(2131889564), "system://phone_app");
            case 11:
                return new LabelCta(((AndroidStringRes) this.this$0.stringProvider).getString(2131889567));
            default:
                return new LabelCta(((AndroidStringRes) this.this$0.stringProvider).getString(2131889574));
        }
    }
}
