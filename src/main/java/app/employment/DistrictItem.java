/*
 * Value pair read by DistrictListSuccessListener, which uses name as spinner text and keeps code
 * alongside it.
 */
package app.employment;

/**
 * District code and display name, both stored as given.
 */
public final class DistrictItem {
    public String code;
    public String name;

    public DistrictItem(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
