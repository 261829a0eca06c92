/*
 * Value pair with public, reassignable fields. The constructor only copies its arguments.
 */
package app.employment;

/**
 * Pairs a code with its display name (a block or a minority), both stored as given.
 */
public final class BlockEntry {
    public String code;
    public String name;

    public BlockEntry(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
