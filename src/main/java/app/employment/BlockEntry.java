package app.employment;

/**
 * Pairs a block code with its display name, both stored as given.
 */
public final class BlockEntry {
    public String blockCode;
    public String blockName;

    public BlockEntry(String blockCode, String blockName) {
        this.blockCode = blockCode;
        this.blockName = blockName;
    }
}
