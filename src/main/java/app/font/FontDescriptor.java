/*
 * Describes one font by a weight holder, a style int and a numeric weight value.
 */
package app.font;

public interface FontDescriptor {
    TextIndentHolder getWeight();

    int getStyle();

    int getWeightValue();


}
