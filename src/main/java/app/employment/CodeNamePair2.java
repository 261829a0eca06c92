package app.employment;

/**
 * Code and name pair; qualifications are matched on the trimmed code.
 */
public final class CodeNamePair2 {
    public String code;
    public String name;

    public CodeNamePair2(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
