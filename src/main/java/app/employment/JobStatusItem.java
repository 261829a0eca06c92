/*
 * Holder that pairs a job status code with its display name; both fields are public and mutable.
 */
package app.employment;

/**
 * One job status: its code and its name, both stored as given.
 */
public final class JobStatusItem {
    public String code;
    public String name;

    public JobStatusItem(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
