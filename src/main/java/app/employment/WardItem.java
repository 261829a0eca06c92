package app.employment;

/**
 * Plain mutable holder; no null checks on either field.
 */
public final class WardItem {
    public String label;
    public String value;

    public WardItem(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
