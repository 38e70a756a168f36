package app.font;

public interface FontInterceptor {
  // Initializes the companion together with the interface
  boolean INITIALIZED = initialize();

  static boolean initialize() {
    FontInterceptorCompanion companion = FontInterceptorCompanion.INSTANCE;
    return true;
  }

  /**
   * By default the weight passes through unchanged.
   */
  default TextIndentHolder adjustWeight(TextIndentHolder fontWeight) {
    return fontWeight;
  }
}
