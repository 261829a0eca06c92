/*
 * Pairs a panchayat's display name with its code; both fields can be changed.
 */
package app.employment;

public final class PanchayatItem {
    public String name;
    public  String code;

    public PanchayatItem(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
