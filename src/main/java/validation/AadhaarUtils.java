/*
 * Rejects anything but twelve ASCII digits, then folds the digits from right to left through the
 * permutation and multiplication tables, and accepts the number only when the running value ends
 * at 0.
 */
package validation;

/**
 * The check an Aadhaar number carries: its last digit is the Verhoeff check digit of the first
 * eleven, so the Verhoeff check over all twelve digits must come to 0.
 */
public final class AadhaarUtils {
    /** Verhoeff multiplication table (the dihedral group D5). */
    private static final int[][] MULTIPLY = {
        {0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
        {1, 2, 3, 4, 0, 6, 7, 8, 9, 5},
        {2, 3, 4, 0, 1, 7, 8, 9, 5, 6},
        {3, 4, 0, 1, 2, 8, 9, 5, 6, 7},
        {4, 0, 1, 2, 3, 9, 5, 6, 7, 8},
        {5, 9, 8, 7, 6, 0, 4, 3, 2, 1},
        {6, 5, 9, 8, 7, 1, 0, 4, 3, 2},
        {7, 6, 5, 9, 8, 2, 1, 0, 4, 3},
        {8, 7, 6, 5, 9, 3, 2, 1, 0, 4},
        {9, 8, 7, 6, 5, 4, 3, 2, 1, 0},
    };
    /** Verhoeff permutation table: row i applies to the digit i places from the right. */
    private static final int[][] PERMUTE = {
        {0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
        {1, 5, 7, 6, 2, 8, 3, 0, 9, 4},
        {5, 8, 0, 3, 7, 9, 6, 1, 4, 2},
        {8, 9, 1, 6, 0, 4, 3, 5, 2, 7},
        {9, 4, 5, 3, 1, 2, 6, 8, 7, 0},
        {4, 2, 8, 6, 5, 7, 3, 9, 0, 1},
        {2, 7, 9, 3, 8, 0, 6, 4, 1, 5},
        {7, 0, 4, 6, 9, 1, 3, 2, 5, 8},
    };

    /**
     * No instances are made; isValid is static.
     */
    private AadhaarUtils() {
    }

    /** True when the text is twelve digits whose Verhoeff check comes to 0. */
    public static boolean isValid(String aadhaar) {
        // Without flags, \d matches only 0-9, so after this guard every digit below lies in 0..9
        // and indexes both tables in range. Null, spaces, hyphens and 11- or 13-digit input all
        // return false.
        if (aadhaar == null || !aadhaar.matches("\\d{12}")) {
            return false;
        }
        int check = 0;
        for (int i = 0; i < aadhaar.length(); i++) {
            // i = 0 reads the last digit (the check digit) and i = 11 reads the first.
            int digit = aadhaar.charAt(aadhaar.length() - 1 - i) - '0';
            // Positions cycle through the eight permutation rows, so digits at i = 8..11 reuse
            // rows 0..3. Every table entry lies in 0..9, so check always stays a valid row index.
            check = MULTIPLY[check][PERMUTE[i % 8][digit]];
        }
        return check == 0;
    }
}
