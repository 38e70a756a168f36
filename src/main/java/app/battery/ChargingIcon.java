/*
 * Builds one shared shape provider for the charging icon from path text. All line breaks are
 * removed from the text before it is passed to BubbleShapeProvider.
 */
package app.battery;

import ui.geometry.BubbleShapeProvider;

public abstract class ChargingIcon {
    public static final BubbleShapeProvider icon = new BubbleShapeProvider(PathParser.parse(false,
            "M139.49,34.07C140.59,36.06 139.84,38.57 137.81,39.56C117.61,49.46 94.97,55 71.05,55C46.28,55 22.87,49.05 2.13,38.49C0.14,\n37.47 -0.58,34.99 0.5,33.02L17.47,2.1C18.52,0.18 20.89,-0.53 22.85,0.42C37.46,7.49 53.8,11.44 71.05,11.44C87.5,11.44 \n103.12,7.84 117.2,1.38C119.15,0.49 121.47,1.21 122.5,3.1L139.49,34.07Z",
            "\n", ""), 1);

    /** Path text preparation: kotlin.text's replace (argument order as the call above gives it). */
    private static final class PathParser {
        private PathParser() {
        }

        /**
         * Returns text with every occurrence of oldValue replaced by newValue; with ignoreCase
         * false, as in the call above, only exact matches are replaced.
         */
        static String parse(boolean ignoreCase, String text, String oldValue, String newValue) {
            return kotlin.text.StringsKt.replace(text, oldValue, newValue, ignoreCase);
        }
    }
}
