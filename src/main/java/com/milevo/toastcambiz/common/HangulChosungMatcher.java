/*
 * Tests whether a pattern occurs as a contiguous run of a string. Each initial-consonant jamo in
 * the pattern matches any precomposed Hangul syllable that begins with that consonant, and every
 * other character must match exactly.
 */
package com.milevo.toastcambiz.common;

public class HangulChosungMatcher {

	private static final char[] chosungs = {
      'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ',
      'ㅅ', 'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ'
  	};

	private static boolean isHangulSyllable(char c) {
		return '가' <= c && c <= '힣';
	}

	private static char toChosung(char c) {
		// Unicode orders syllables by initial, then 21 medials, then 28 finals. For example '나' is
		// 0xB098, offset 1176, and 1176/28/21 = 2, which gives 'ㄴ'.
		int chosungIndex = (c - 0xAC00) / 28 / 21;
		return chosungs[chosungIndex];
	}

	private static boolean isChosung(char c) {
		for (char chosung : chosungs) {
			if(chosung == c)
				return true;
		}
	    return false;
	}

	public static boolean matchChosung(String string, String patternString) {
		int stringLength = string.length() - patternString.length();
		int patternStringLength = patternString.length();

	    // A pattern longer than the string cannot fit. An empty pattern matches at position 0.
	    if (stringLength < 0) {
	    	return false;
	    }

	    for (int i = 0; i <= stringLength; i++) {
	    	int j;
	        for (j = 0; j < patternStringLength; j++) {
	        	if (isChosung(patternString.charAt(j)) && isHangulSyllable(string.charAt(i + j))) {
	        		if (toChosung(string.charAt(i + j)) != patternString.charAt(j)) {
	                    break;
	                }
	        	}
	        	else if (string.charAt(i + j) != patternString.charAt(j)) {
	        		break;
	        	}
	        }
	        // j reaches the pattern length only when no character broke the inner loop.
	        if (j == patternStringLength) {
	            return true;
	        }
	    }

	    return false;
	}
}
