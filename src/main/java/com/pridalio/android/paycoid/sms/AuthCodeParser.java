/*
 * Pulls a numeric code out of SMS text by scanning bracketed segments from left to right. It
 * returns the first segment whose content is all digits, or an empty string when there is none.
 */
package com.pridalio.android.paycoid.sms;

import android.text.TextUtils;

public class AuthCodeParser {
    private String text;

    public AuthCodeParser(final String text) {
        this.text = text;
    }

    public String extractAuthCode() {
        String text = this.text;
        String result = "";

        if (text.contains("[") && text.contains("]")) {
            // Example: in "Use [abc] code [1234]", "abc" is skipped, the text is cut after its
            // closing bracket, and then "1234" is returned.
            while (text.indexOf("[") > -1 && text.indexOf("]", text.indexOf("[")) > -1) {
                final String code = text.substring(text.indexOf("[") + 1, text.indexOf("]", text.indexOf("[")));

                if (TextUtils.isDigitsOnly(code)) {
                    result = code.trim();
                    break;
                }

                text = text.substring(text.indexOf("]", text.indexOf("[")) + 1, text.length());
            }
        }

        return result;
    }

}
