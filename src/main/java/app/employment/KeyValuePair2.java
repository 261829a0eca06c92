package app.employment;

/**
 * Plain mutable pair; both fields are public and may hold null.
 */
public final class KeyValuePair2 {
    public String key;
    public String value;

    public KeyValuePair2(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
