/*
 * An InputFilter that lets through as much of each edit as fits a 16-unit budget, counting each
 * Han-script char as 2.
 */
package com.sellelia.eldly.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a nickname within 16 units, where a Chinese character counts 2 and any other character 1.
 */
public class NameLengthFilter implements InputFilter {
    private static final int MAX_UNITS = 16;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Counts the units in the text that stays, which is everything outside the replaced range
        // dstart..dend.
        int used = units(dest, 0, dstart) + units(dest, dend, dest.length());
        int keep = start;
        // Accepts source chars in order until the next would overflow; with 14 units used, typing
        // a Han char then "a" keeps only the Han char (16), since "a" would make 17.
        while (keep < end && used + units(source, keep, keep + 1) <= MAX_UNITS) {
            used += units(source, keep, keep + 1);
            keep++;
        }
        // Returning null keeps the whole source unchanged, as InputFilter defines.
        return keep == end ? null : source.subSequence(start, keep);
    }

    private static int units(CharSequence text, int from, int to) {
        int n = 0;
        for (int i = from; i < to; i++) {
            n += Character.UnicodeScript.of(text.charAt(i)) == Character.UnicodeScript.HAN ? 2 : 1;
        }
        return n;
    }
}
