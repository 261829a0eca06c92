package app.employment;

/**
 * Plain mutable holder; no null checks on either field.
 */
public final class NamePair {
    public String key;
    public String value;

    public NamePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
