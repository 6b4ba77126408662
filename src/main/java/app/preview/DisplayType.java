package app.preview;

/**
 * Page indicator of the full-screen image preview: dots, or an "index/total" number.
 */
public enum DisplayType {
    Dot,
    Number
}
