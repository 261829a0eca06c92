package app.employment;

/**
 * Two mutable strings named first and second, with no checks on either value.
 */
public final class JobStatusItem {
    public String first;
    public String second;

    public JobStatusItem(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
