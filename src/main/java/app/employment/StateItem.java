/*
 * Holds one state's code and display name, read from a state-list reply.
 */
package app.employment;

public final class StateItem {
    public String stateCode;
    public String stateName;

    public StateItem(String stateCode, String stateName) {
        this.stateCode = stateCode;
        this.stateName = stateName;
    }
}
