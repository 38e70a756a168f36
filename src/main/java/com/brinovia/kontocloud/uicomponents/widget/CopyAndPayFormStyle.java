/*
 * Builds the CSS and the placeholder-style fragments that style a web payment form's card and
 * account fields. Each nested style renders only the border-side and font settings that are set.
 * The outer class combines them per field under the selector family chosen by provider. The
 * constructor's default value uses wpwl-prefixed selectors and any other value uses cw-prefixed
 * ones; the PCI-proxy value also drops margins. Every CSS declaration ends in !important so it
 * wins over the page's normal declarations.
 */
package com.brinovia.kontocloud.uicomponents.widget;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.Locale;

class CopyAndPayFormStyle {
    public static class BorderSideStyle {
        private String name;
        private Float size;
        private Integer color;

        public BorderSideStyle(String name, Float size, Integer color) {
            this.name = name;
            this.size = size;
            this.color = color;
        }

        public String toCss() {
            String css = "";
            if (size != null)
                css += "border-" + name + "-width: " + String.format(Locale.US, "%f", size) + "px!important;\n";
            if (color != null)
                css += "border-" + name + "-color: " + String.format("#%06X", 0xFFFFFF & color) + "!important;\n";
            return css;
        }
    }

    public static class BorderStyle {
        private BorderSideStyle leftBorderStyle;
        private BorderSideStyle topBorderStyle;
        private BorderSideStyle rightBorderStyle;
        private BorderSideStyle bottomBorderStyle;

        /**
         * All four sides are always created here, so toCss never skips a side for objects built by
         * this constructor. Sides come out in left, top, right, bottom order.
         */
        public BorderStyle(Float leftBorderWidth, Integer leftBorderColor, Float topBorderWidth, Integer topBorderColor, Float rightBorderWidth, Integer rightBorderColor, Float bottomBorderWidth, Integer bottomBorderColor) {
            this.leftBorderStyle = new BorderSideStyle("left", leftBorderWidth, leftBorderColor);
            this.topBorderStyle = new BorderSideStyle("top", topBorderWidth, topBorderColor);
            this.rightBorderStyle = new BorderSideStyle("right", rightBorderWidth, rightBorderColor);
            this.bottomBorderStyle = new BorderSideStyle("bottom", bottomBorderWidth, bottomBorderColor);
        }

        public String toCss() {
            String css = "";
            if (leftBorderStyle != null)
                css += leftBorderStyle.toCss();
            if (topBorderStyle != null)
                css += topBorderStyle.toCss();
            if (rightBorderStyle != null)
                css += rightBorderStyle.toCss();
            if (bottomBorderStyle != null)
                css += bottomBorderStyle.toCss();
            return css;
        }
    }

    public static class FontStyle {
        private Float textSize;
        private Integer textColor;
        private Integer textStyle;

        public FontStyle(Float textSize, Integer textColor, Integer textStyle) {
            this.textSize = textSize;
            this.textColor = textColor;
            this.textStyle = textStyle;
        }

        public String toCss() {
            String css = "";
            if (textSize != null)
                css += "font-size: " + String.format(Locale.US, "%f", textSize) + "px!important;\n";
            if (textColor != null)
                css += "color: " + ColorToCssString(textColor) + "!important;\n";
            // BOLD and ITALIC are separate bits, so BOLD_ITALIC (3) emits both lines and NORMAL
            // (0) emits neither.
            if (textStyle != null) {
                if ((textStyle & Typeface.BOLD) == Typeface.BOLD)
                    css += "font-weight: bold!important;\n";

                if ((textStyle & Typeface.ITALIC) == Typeface.ITALIC)
                    css += "font-style: italic!important;\n";
            }
            return css;
        }

        /**
         * Holds the same settings as toCss, but as single-quoted key-value pairs with no
         * !important. Each pair is followed by a comma and newline, so fragments can be joined
         * inside an enclosing object literal.
         */
        public String toJson() {
            String json = "";
            if (textSize != null)
                json += "'font-size': '" + String.format(Locale.US, "%f", textSize) + "px',\n";
            if (textColor != null)
                json += "'color': '" + ColorToCssString(textColor) + "',\n";
            if (textStyle != null) {
                if ((textStyle & Typeface.BOLD) == Typeface.BOLD)
                    json += "'font-weight': 'bold',\n";

                if ((textStyle & Typeface.ITALIC) == Typeface.ITALIC)
                    json += "'font-style': 'italic',\n";
            }
            return json;
        }
    }

    public static class EditTextStyle {
        /**
         * editTextFont and editTextBorder start null, and neither constructor sets them. They must
         * be assigned before toCss, toJson or the other render methods, which dereference them.
         */
        FontStyle editTextFont;
        BorderStyle editTextBorder;
        boolean isPlaceholderVisible;

        public String toJson() {
            String json = "";
            // A visible placeholder gets half opacity and a hidden one zero. With textSize 14 and
            // no other font setting, the result is 'opacity': '0.5', then 'font-size':
            // '14.000000px', each on its own line.
            json += "'opacity': " + (isPlaceholderVisible ? "'0.5'" : "'0'") + ",\n";
            json += editTextFont.toJson();
            return json;
        }

        public String toCss(String className) {
            String css = "";
            // className is joined to .wpwl-control without a space, so the rule matches elements
            // carrying both classes, for example .wpwl-control-cvv.wpwl-control.
            css += className + ".wpwl-control {\n";
            css += editTextFont.toCss() + "\n";
            css += editTextBorder.toCss() + "\n";
            css += "background: transparent;";
            css += "margin-top: 4px;";
            css += "}\n";
            // A second rule repeats the font for the WebKit placeholder pseudo-element and sets
            // its opacity as toJson does.
            css += className + ".wpwl-control::-webkit-input-placeholder {\n";
            css += editTextFont.toCss() + "\n";
            css += "opacity: " + (isPlaceholderVisible ? "0.5" : "0") + ";";
            css += "}\n";
            return css;
        }

        /**
         * Unlike toCss, this targets className alone and has no placeholder rule.
         */
        public String toCssCyber(String className) {
            String css = "";
            css += className + " {\n";
            css += editTextFont.toCss() + "\n";
            css += editTextBorder.toCss() + "\n";
            css += "background: transparent;";
            css += "margin-top: 4px;";
            css += "}\n";
            return css;
        }

        /**
         * Same as toCssCyber except that no top margin is added.
         */
        public String toCssPayonPci(String className) {
            String css = "";
            css += className + " {\n";
            css += editTextFont.toCss() + "\n";
            css += editTextBorder.toCss() + "\n";
            css += "background: transparent;";
            css += "}\n";
            return css;
        }
    }

    /**
     * The constructor always creates these per-field styles. labelFont, validationHintFont and
     * fontName are not created there and must be set before toCss.
     */
    EditTextStyle cardNumberEditTextStyle;
    EditTextStyle expiryDateEditTextStyle;
    EditTextStyle cardHolderEditTextStyle;
    EditTextStyle cvvEditTextStyle;
    EditTextStyle accountHolderEditTextStyle;
    EditTextStyle ibanEditTextStyle;
    FontStyle labelFont;
    FontStyle validationHintFont;
    boolean showCVVHint;
    String fontName;

    String provider;

    /**
     * The value must be non-null, because toCss and toCssCyber call equals on it.
     */
    public void setPaymentOptionProvider(String provider) {
        this.provider = provider;
    }

    public CopyAndPayFormStyle() {
        cardNumberEditTextStyle = new EditTextStyle();
        expiryDateEditTextStyle = new EditTextStyle();
        cardHolderEditTextStyle = new EditTextStyle();
        cvvEditTextStyle = new EditTextStyle();
        accountHolderEditTextStyle = new EditTextStyle();
        ibanEditTextStyle = new EditTextStyle();
        provider = "Payon";
    }

    private String toCssPayon() {
        String css = "";
        css += "body {\n";
        css += "font-family: '" + fontName + "';";
        css += "}\n";

        css += ".wpwl-label {\n";
        css += labelFont.toCss() + "\n";
        css += "margin-top: 16px;";
        css += "}\n";

        css += ".wpwl-label:not(:first-child) {\n";
        css += labelFont.toCss() + "\n";
        css += "margin-top: 16px;";
        css += "}\n";

        css += ".wpwl-hint {\n";
        css += validationHintFont.toCss() + "\n";
        css += "margin-top: 4px;";
        css += "}\n";

        css += cardNumberEditTextStyle.toCss(".wpwl-control-cardNumber");
        css += expiryDateEditTextStyle.toCss(".wpwl-control-expiry");
        css += cardHolderEditTextStyle.toCss(".wpwl-control-cardHolder");
        css += cvvEditTextStyle.toCss(".wpwl-control-cvv");
        css += accountHolderEditTextStyle.toCss(".wpwl-control-accountHolder");
        css += ibanEditTextStyle.toCss(".wpwl-control-accountIban");
        return css;
    }

    /**
     * The PCI-proxy value removes the label and hint margins and renders card number and CVV
     * through toCssPayonPci. Expiry, holder and IBAN fields use toCssCyber in every case.
     */
    private String toCssCyber() {
        String marginAfterLabelCss = "";
        String marginAfterHintCss = "";

        if (!provider.equals("PayonWithPCIProxy")) {
            marginAfterLabelCss = "margin-top: 16px;";
            marginAfterHintCss = "margin-top: 4px;";
        }

        String css = "";
        css += "body {\n";
        css += "font-family: '" + fontName + "';";
        css += "}\n";

        css += ".cw-label {\n";
        css += labelFont.toCss() + "\n";
        css += marginAfterLabelCss;
        css += "}\n";

        css += ".cw-label:not(:first-child) {\n";
        css += labelFont.toCss() + "\n";
        css += marginAfterLabelCss;
        css += "}\n";

        css += ".cw-hint {\n";
        css += validationHintFont.toCss() + "\n";
        css += marginAfterHintCss;
        css += "}\n";

        if (provider.equals("PayonWithPCIProxy")) {
            css += cardNumberEditTextStyle.toCssPayonPci(".cw-control-cardNumber");
            css += cvvEditTextStyle.toCssPayonPci(".cw-control-cvv");
        } else {
            css += cardNumberEditTextStyle.toCssCyber(".cw-control-cardNumber");
            css += cvvEditTextStyle.toCssCyber(".cw-control-cvv");
        }
        css += expiryDateEditTextStyle.toCssCyber(".cw-control-expiry");
        css += cardHolderEditTextStyle.toCssCyber(".cw-control-cardHolder");
        css += accountHolderEditTextStyle.toCssCyber(".cw-control-accountHolder");
        // The IBAN selector here is .cw-control-iban, while the wpwl family uses
        // .wpwl-control-accountIban.
        css += ibanEditTextStyle.toCssCyber(".cw-control-iban");
        return css;
    }

    public String toCss() {
        // This is an exact, case-sensitive match on the default value; every other string,
        // including the PCI-proxy value and unknown ones, goes to toCssCyber.
        if (provider.equals("Payon"))
            return toCssPayon();
        else
            return toCssCyber();
    }

    public String toCardNumberPlaceholderJson() {
        return cardNumberEditTextStyle.toJson();
    }

    public String toCvvPlaceholderJson() {
        return cvvEditTextStyle.toJson();
    }

    private static String ColorToCssString(int color) {
        // Alpha becomes a fraction from 0 to 1: 0x80FF0000 gives rgba(255,0,0,0.501961), since
        // 128/255 is about 0.50196.
        return String.format(Locale.US, "rgba(%d,%d,%d,%f)", Color.red(color), Color.green(color), Color.blue(color), (double) Color.alpha(color) / 255.0);
    }
}
