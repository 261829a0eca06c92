/*
 * Mutable record of one qualification choice. It holds display names next to the codes that belong
 * to them, plus the isMain flag.
 */
package app.employment;

/**
 * One chosen qualification row. isMain is "Y" for the row ticked as the main qualification; the
 * row's tick writes it and submit sends it.
 */
public final class QualificationEntry {
    public String qualificationName;
    public String qualificationCode;
    public String subjectName;
    public String subjectCode;
    public String isMain;

    /**
     * Arguments are stored as given, in the order qualification name, qualification code, subject
     * name, subject code, isMain.
     */
    public QualificationEntry(String qualificationName, String qualificationCode, String subjectName, String subjectCode, String isMain) {
        this.qualificationName = qualificationName;
        this.qualificationCode = qualificationCode;
        this.subjectName = subjectName;
        this.subjectCode = subjectCode;
        this.isMain = isMain;
    }
}
