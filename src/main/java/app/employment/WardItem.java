/*
 * The renewal form takes code from the chosen row as wardCode, which it sends as ward.
 */
package app.employment;

/**
 * Plain mutable holder; no null checks on either field.
 */
public final class WardItem {
    public String code;
    public String name;

    public WardItem(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
