/*
 * Public, mutable code and name pair; the constructor stores both values as given, without
 * trimming.
 */
package app.employment;

/**
 * Code and name pair; qualifications are matched on the trimmed code.
 */
public final class QualificationItem {
    public String code;
    public String name;

    public QualificationItem(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
