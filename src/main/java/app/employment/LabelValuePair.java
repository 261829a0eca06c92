package app.employment;

/**
 * Plain mutable holder; no null checks on either field.
 */
public final class LabelValuePair {
    public String label;
    public String value;

    public LabelValuePair(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
