package app.employment;

/**
 * Pairs a block code with its display name, both stored as given.
 */
public final class BlockEntry {
    public String code;
    public String name;

    public BlockEntry(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
