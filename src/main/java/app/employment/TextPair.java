package app.employment;

/**
 * Two mutable strings. Nothing checks either field, so either may be reassigned or null.
 */
public final class TextPair {
    public String first;
    public String second;

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
