/*
 * Derives a four-color palette (on, off, font, background) from one base color. Each color is made
 * in getColor by rotating the hue, blending toward white by a light factor and then scaling toward
 * black by a dark factor. After that, off is averaged with the background, and font is averaged
 * with whichever white or black color Rune picks as contrasting with the background.
 */
package com.samsung.android.qstuner.peace.manager;

import android.graphics.Color;

import com.samsung.android.qstuner.utils.Rune;

public class QStarColoringColorSet {
    public int base;

    public int on;
    public int off;
    public int font;
    public int bg;

    public QStarColoringColorSet(int basic) {
        base = basic;

        // Example with pure red (255,0,0): light 0.66 gives weight 0.34, so g and b become 86 and
        // r stays 255. Dark 0.74 then gives weight 0.26, so r becomes 188 and g and b become 63,
        // and on is (188,63,63).
        on = getColor(basic, 1f, 0f, 0.66f, 0.74f);
        off = getColor(basic, 1f, -5f, 0.55f, 0.85f);
        font = getColor(basic, 1f, -68f, 0.93f, 0.87f);
        // The dark factor 1 gives weight 0, so bg is only lightened; light 0.07 moves each channel
        // 93% of the way to 255, which makes it nearly white.
        bg = getColor(basic, 1f, -22f, 0.07f, 1f);

        // These must run after bg is set, since both blends read it.
        off = Rune.getMedianColor(off, bg);
        font = Rune.getMedianColor(font, Rune.getContrastingWhiteOrBlackColor(bg));
    }

    private int getColor(int base, float alpha, float hue,
                         float lightFactor, float darkFactor) {
        float[] hsv = new float[3];
        Color.colorToHSV(base, hsv);

        // A shift is applied only when it lies strictly inside ±360, and one wrap then keeps the
        // hue in [0,360); a base hue of 10 with shift -22 gives -12, which wraps to 348.
        if (-360 < hue && hue < 360) {
            hsv[0] = hsv[0] + hue;
            if (hsv[0] < 0) {
                hsv[0] = hsv[0] + 360;
            } else if (hsv[0] >= 360) {
                hsv[0] = hsv[0] - 360;
            }
        }

        // Overwrites the parameter, not the field of the same name; HSVToColor also drops the
        // original alpha.
        base = Color.HSVToColor(hsv);

        int r = Color.red(base);
        int g = Color.green(base);
        int b = Color.blue(base);

        // A factor outside (0,1] skips this step, and a factor of exactly 1 gives weight 0, so the
        // color is unchanged; the int casts truncate toward zero.
        if (0 < lightFactor && lightFactor <= 1) {
            float lightFactorWeight = 1 - lightFactor;

            r = (int) (r + ((255 - r) * lightFactorWeight));
            g = (int) (g + ((255 - g) * lightFactorWeight));
            b = (int) (b + ((255 - b) * lightFactorWeight));
        }

        if (0 < darkFactor && darkFactor <= 1) {
            float darkFactorWeight = 1 - darkFactor;

            r = (int) (r - r * darkFactorWeight);
            g = (int) (g - g * darkFactorWeight);
            b = (int) (b - b * darkFactorWeight);
        }

        // An alpha outside [0,1] is reset to fully opaque; every caller in this class passes 1.
        if (!(0 <= alpha && alpha <= 1)) {
            alpha = 1;
        }

        return Color.argb((int) (255 * alpha), r, g, b);
    }

    /**
     * Colors are printed as signed decimal ints, so opaque colors, whose alpha sets the top bit,
     * show as negative numbers.
     */
    public String toStringColors() {
        StringBuilder sb = new StringBuilder();

        sb.append("base:" + base);
        sb.append(", on:" + on);
        sb.append(", off:" + off);
        sb.append(", font:" + font);
        sb.append(", bg:" + bg);

        return sb.toString();
    }
}
