package app.employment;

/**
 * Plain mutable holder; no null checks on either field.
 */
public final class KeyValuePair {
    public String key;
    public String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
