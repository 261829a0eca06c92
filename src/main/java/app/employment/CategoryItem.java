/*
 * Key/value pair whose fields any caller may reassign after construction.
 */
package app.employment;

/**
 * Plain mutable holder; no null checks on either field.
 */
public final class CategoryItem {
    public String key;
    public String value;

    public CategoryItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
