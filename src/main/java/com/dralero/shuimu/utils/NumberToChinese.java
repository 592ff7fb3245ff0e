/*
 * Writes an int in Chinese numerals. It splits the number into four-digit groups for units, 万 and
 * 亿, spells each group with section, and puts 零 where zeros fall between groups.
 */
package com.dralero.shuimu.utils;

/** Writes a whole number in Chinese numerals, e.g. 12 as 十二 and 105 as 一百零五. */
public class NumberToChinese {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    public static String num2Chinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        StringBuilder result = new StringBuilder();
        boolean zeroPending = false;
        for (int section = 2; section >= 0; section--) {
            // Worked case, 100050000: group 2 is 1, giving 一亿. Group 1 is 5, which gets a leading
            // 零 and becomes 零五万. Group 0 is 0 and is skipped, so the result is 一亿零五万.
            int value = (int) (number / (long) Math.pow(10000, section) % 10000);
            if (value == 0) {
                zeroPending = result.length() > 0;
                continue;
            }
            // A group under 1000 that follows a higher group has a zero in its top digit, so 10005
            // gives 一万零五.
            if (result.length() > 0 && (zeroPending || value < 1000)) {
                result.append(DIGITS[0]);
            }
            result.append(section(value)).append(SECTIONS[section]);
            zeroPending = false;
        }
        // A leading 一十 is said 十: 十二, 十五万.
        if (result.indexOf("一十") == 0) {
            // Only the first character is removed, and only at the start, so 110 stays 一百一十.
            result.deleteCharAt(0);
        }
        return result.toString();
    }

    /** 1..9999 without a leading 零. */
    private static String section(int value) {
        StringBuilder text = new StringBuilder();
        boolean zero = false;
        for (int unit = 3; unit >= 0; unit--) {
            // For 1005, the two zero digits raise the flag once, so the result is 一千零五. Trailing
            // zeros, as in 1200, add no 零.
            int digit = value / (int) Math.pow(10, unit) % 10;
            if (digit == 0) {
                zero = text.length() > 0;
                continue;
            }
            if (zero) {
                text.append(DIGITS[0]);
                zero = false;
            }
            text.append(DIGITS[digit]).append(UNITS[unit]);
        }
        return text.toString();
    }
}
