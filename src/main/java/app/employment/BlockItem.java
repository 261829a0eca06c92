package app.employment;

/**
 * One block: its code and its name. Nothing checks either field, so either may be reassigned or null.
 */
public final class BlockItem {
    public String code;
    public String name;

    public BlockItem(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
