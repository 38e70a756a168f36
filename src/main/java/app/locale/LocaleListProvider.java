/*
 * Builds a Locale from each of the first thirty supported language codes and returns them as a
 * list sorted by ComparatorByKind(8).
 */
package app.locale;

import app.action3.Producer;
import app.background.ComparatorByKind;
import kotlin.collections.CollectionsKt;
import app.languages.SupportedLanguages;
import java.util.ArrayList;
import java.util.Locale;

public final class LocaleListProvider implements Producer {
    @Override
    public final Object invoke() {
        String[] codes = SupportedLanguages.codes;
        ArrayList arrayList = new ArrayList<>(30);
        // The bound is fixed at 30, so codes must hold at least 30 entries or indexing throws.
        for (int i = 0; i < 30; i++) {
            String code = codes[i];
            arrayList.add(new Locale(code));
        }
        return CollectionsKt.sortedWith(arrayList, new ComparatorByKind(8));
    }
}
