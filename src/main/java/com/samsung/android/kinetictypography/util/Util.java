/*
 * Text-view helpers. runWhenLaidOut defers an action until a TextView has a Layout.
 * getTextDrawOrder works out the left-to-right order in which a string's characters are drawn when
 * right-to-left and other characters mix; it uses checkRtl to find runs and swap to reverse them
 * in place. The rest are an RTL character test and an API-level check.
 */
package com.samsung.android.kinetictypography.util;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class Util {

    /**
     * Runs action once the view has a layout. While it has none, a shown view's draw waits for it,
     * and a view that isn't shown doesn't hold up the window's drawing.
     */
    public static void runWhenLaidOut(TextView view, Runnable action) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (view.getLayout() == null) {
                    return !view.isShown();
                }
                // The listener is removed before the action runs, so the action fires only on this
                // first pass that has a layout; returning true lets the frame draw.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                action.run();
                return true;
            }
        });
    }

    /**
     * Fills outArray, which needs room for text.length() entries, with logical indices in
     * left-to-right draw order. Empty text leaves it untouched.
     */
    public static void getTextDrawOrder(CharSequence text, boolean isRtl, int[] outArray) {
        int baseLength = text.length();
        if (baseLength == 0) return;

        int startIndex = -1;
        boolean before_rtl = false;
        boolean rtl = false;
        for (int ii = 0; ii < baseLength; ii++) {
            outArray[ii] = ii;
        }
        before_rtl = checkRtl(text.charAt(0));
        // For a right-to-left paragraph, each left-to-right word is reversed here and the whole
        // array is flipped at the end. Those words come back in reading order while the rest
        // reverses. With R1 R2 right-to-left and "R1R2cd": the run cd gives [0,1,3,2], and the
        // flip gives [2,3,1,0], drawing c, d, R2, R1.
        if (isRtl) {
            if (!before_rtl) {
                startIndex = 0;
            }
            for (int ii = 1; ii < baseLength; ii++) {
                rtl = checkRtl(text.charAt(ii));
                if (before_rtl != rtl) {
                    if (rtl) {
                        swap(outArray, startIndex, ii - 1);
                        startIndex = -1;
                    } else {
                        startIndex = ii;
                    }
                } else {
                    // A space or punctuation mark inside a left-to-right run ends the current
                    // word, which is reversed; the next word starts after the mark.
                    if (!Character.isLetterOrDigit(text.charAt(ii))) {
                        if (startIndex != -1) {
                            swap(outArray, startIndex, ii - 1);
                            startIndex = ii + 1;
                        }
                    }
                }
                before_rtl = rtl;
            }
            if (startIndex != -1) {
                swap(outArray, startIndex, baseLength - 1);
            }

        } else {
            // For a left-to-right paragraph only right-to-left runs are reversed. Neutral
            // characters after a run skip the before_rtl update, so the run ends at the next other
            // letter or digit. The reversal stops at the run's last right-to-left character: "ab
            // R1R2 cd" gives [0,1,2,4,3,5,6,7].
            for (int ii = 1; ii < baseLength; ii++) {
                rtl = checkRtl(text.charAt(ii));
                if (before_rtl != rtl) {
                    if (rtl) {
                        startIndex = ii;
                    } else {
                        if (!Character.isLetterOrDigit(text.charAt(ii))) continue;
                        if (rtl) continue;
                        int end = ii - 1;
                        for (; end > 0; end--) {
                            if (checkRtl(text.charAt(end))) break;
                        }
                        swap(outArray, startIndex, end);
                        startIndex = -1;
                    }
                }
                before_rtl = rtl;
            }
            if (startIndex != -1) {
                int end = baseLength - 1;
                for (; end > 0; end--) {
                    if (checkRtl(text.charAt(end))) break;
                }

                swap(outArray, startIndex, end);
            }
        }
        if (isRtl) {
            swap(outArray, 0, baseLength - 1);
        }
    }

    /**
     * Reverses array[start..end] inclusive, in place: (1,3) on [0,1,2,3] gives [0,3,2,1], and
     * start >= end changes nothing.
     */
    private static void swap(int[] array, int start, int end) {
        while (start < end) {
            int temp = array[start];
            array[start] = array[end];
            array[end] = temp;
            start++;
            end--;
        }
    }

    /**
     * True only for the four right-to-left bidi classes; Latin letters, digits, spaces and
     * punctuation all give false.
     */
    public static boolean checkRtl(char val) {
        return (Character.getDirectionality(val) == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                Character.getDirectionality(val) == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC ||
                Character.getDirectionality(val) == Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING ||
                Character.getDirectionality(val) == Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE);
    }

    public static boolean isBuildVersionGreaterOrEqual(int sdkLevel) {
        return Build.VERSION.SDK_INT >= sdkLevel;
    }


}
