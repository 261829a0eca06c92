/*
 * Value pair whose public fields any caller may reassign after construction.
 */
package app.employment;

/**
 * Disability type code and its display name, both stored as given.
 */
public final class DisabilityTypeItem {
    public String code;
    public String handicapType;

    public DisabilityTypeItem(String code, String handicapType) {
        this.code = code;
        this.handicapType = handicapType;
    }
}
