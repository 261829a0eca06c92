/*
 * The renewal form takes code from the chosen row as villageCode, which it sends as village.
 */
package app.employment;

/**
 * Village display name and code; the name comes first in the constructor.
 */
public final class VillageItem {
    public String name;
    public String code;

    public VillageItem(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
