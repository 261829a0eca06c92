/*
 * The alert screen fills each field with optString, so a key missing from the reply leaves an
 * empty string.
 */
package app.employment;

/**
 * One job alert row of the alert list: the texts ItemListAdapter binds and the link the row's
 * txt_url opens.
 */
public final class RowItem {
    public String name;
    public String type;
    public String endDate;
    public String qualification;
    public String pad;
    public String url;
}
