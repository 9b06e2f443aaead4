/*
 * Reduces Hangul syllables to their initial consonants at chosen positions. flagInitialConsonants
 * marks which characters of a match string are one of the compatibility-jamo initials in
 * initialConsonants. mapToInitialConsonants walks a second string in step with those marks and
 * replaces each Hangul syllable at a marked index with its initial. toInitialConsonants chains the
 * two, and every other character is copied through codePointToChar.
 */
package com.milevo.toastcambiz.common;

public class HangulInitialUtils {
    /**
     * The 19 initials are in the order of the Unicode Hangul syllable block, so an index computed
     * from a syllable's code point selects its initial.
     */
    public static final char[] initialConsonants = {
            ('ㄱ'), ('ㄲ'), ('ㄴ'), ('ㄷ'), ('ㄸ'), ('ㄹ'), ('ㅁ'), ('ㅂ'), ('ㅃ'), ('ㅅ'), ('ㅆ'), ('ㅇ'),
            ('ㅈ'), ('ㅉ'), ('ㅊ'), ('ㅋ'), ('ㅌ'), ('ㅍ'), ('ㅎ')
    };

    public static int charToInt(char ch) {
        return (int) ch;
    }

    /**
     * Each UTF-16 char becomes one int, so a surrogate pair yields two entries, and a null string
     * yields null.
     */
    public static int[] toCodePoints(String str) {
        int[] array;
        if (str != null) {
            array = new int[str.length()];
            for (int i = 0; i < str.length(); i++) {
                char ch = str.charAt(i);
                array[i] = charToInt(ch);
            }
        } else
            array = null;
        return array;
    }

    private static String toHexString(final int codePoint) {
        return Long.toHexString(codePoint);
    }

    public static char hexToChar(String hex) {
        return (char) Integer.parseInt(hex, 16);
    }

    /**
     * Converts the value to a hex string and parses it back, which returns the same char for any
     * value in char range.
     */
    public static char codePointToChar(int codePoint) {
        String hex = toHexString(codePoint);
        char c = hexToChar(hex);
        return c;
    }

    public static String toInitialConsonants(String regex, String matchString) {
        return mapToInitialConsonants(regex, flagInitialConsonants(matchString));
    }

    public static String mapToInitialConsonants(String regex, boolean[] indexes) {
        StringBuffer result = new StringBuffer();
        int[] codePoints = toCodePoints(regex);
        for (int i = 0; i < codePoints.length; i++) {
            int codePoint = codePoints[i];
            // Positions past the end of the flag array are copied unchanged, as is every position
            // when the flags are null; regex must be non-null because its array is read directly.
            if (indexes == null || i > indexes.length - 1) {
                result.append(codePointToChar(codePoint));
                continue;
            }

            if (indexes[i]) {
                if (0xAC00 <= codePoint && codePoint <= 0xD7A3) {
                    int hanChar = codePoint - 0xAC00;
                    // Each initial spans 21 medials times 28 finals. For example, U+D55C gives
                    // 10588 / 588 = 18, the last entry.
                    int initIdx = hanChar / (21 * 28);
                    result.append(initialConsonants[initIdx]);
                } else {
                    result.append(codePointToChar(codePoint));
                }
            } else {
                result.append(codePointToChar(codePoint));
            }
        }
        return result.toString();
    }

    public static boolean[] flagInitialConsonants(String regex) {
        if (regex == null) {
            return null;
        }
        boolean[] array = new boolean[regex.length()];
        for (int i = 0; i < regex.length(); i++) {
            char ch = regex.charAt(i);
            boolean isInitialConsonant = false;
            // A char counts only if it equals one of the listed initials exactly, so a full
            // syllable is flagged false.
            for (char ic : initialConsonants) {
                if (ch == ic) {
                    isInitialConsonant = true;
                    break;
                }
            }
            array[i] = isInitialConsonant;
        }
        return array;
    }
}
