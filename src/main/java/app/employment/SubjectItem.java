/*
 * The renewal form reads key as the subject code and passes value on as the subject name of a
 * qualification entry.
 */
package app.employment;

/**
 * Plain mutable holder; no null checks on either field.
 */
public final class SubjectItem {
    public String key;
    public String value;

    public SubjectItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
