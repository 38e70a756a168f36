package app.feature.shake;

/**
 * What the shake-to-report flow keeps its bug report draft in (the draft holder is one).
 */
public interface ShakeListener {
}
