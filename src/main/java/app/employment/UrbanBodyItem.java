/*
 * The renewal form reads key from the chosen row as the urban body code, which it sends as
 * nagarNigam.
 */
package app.employment;

/**
 * Plain mutable pair; both fields are public and may hold null.
 */
public final class UrbanBodyItem {
    public String key;
    public String value;

    public UrbanBodyItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
