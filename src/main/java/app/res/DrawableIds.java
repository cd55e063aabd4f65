/*
 * Defines fixed integer identifiers as public static int fields of an abstract class, read as
 * DrawableIds.drawable_… with no instance. Each value starts with 0x7f05 and equals the hex number
 * its name ends with. The fields are listed in ascending order. Because they are not final, they
 * are read at run time and cannot be switch case labels.
 */
package app.res;

public abstract class DrawableIds
{
    /**
     * In decimal, 0x7f050037 is 2131034167 (0x7f050000 = 2131034112, plus 0x37 = 55).
     */
    public static int drawable_7f050037 = 0x7f050037;
    public static int drawable_7f050299 = 0x7f050299;
    public static int drawable_7f0502b0 = 0x7f0502b0;
    public static int drawable_7f0502c6 = 0x7f0502c6;
    public static int drawable_7f0502c7 = 0x7f0502c7;
    public static int drawable_7f0502c9 = 0x7f0502c9;
    /**
     * 0x7f0503a5 through 0x7f0503a8 are consecutive, and then the list jumps to 0x7f0503ad.
     * Skipped values cannot be assumed to exist.
     */
    public static int drawable_7f0503a5 = 0x7f0503a5;
    public static int drawable_7f0503a6 = 0x7f0503a6;
    public static int drawable_7f0503a7 = 0x7f0503a7;
    public static int drawable_7f0503a8 = 0x7f0503a8;
    public static int drawable_7f0503ad = 0x7f0503ad;
    public static int drawable_7f0503ae = 0x7f0503ae;
    public static int drawable_7f0503b1 = 0x7f0503b1;
    public static int drawable_7f0503b2 = 0x7f0503b2;
    public static int drawable_7f0503cb = 0x7f0503cb;
    public static int drawable_7f0503cc = 0x7f0503cc;
    public static int drawable_7f0503e3 = 0x7f0503e3;
    public static int drawable_7f0503e4 = 0x7f0503e4;
    public static int drawable_7f0503e5 = 0x7f0503e5;
    public static int drawable_7f050515 = 0x7f050515;
    public static int drawable_7f050516 = 0x7f050516;
    public static int drawable_7f050517 = 0x7f050517;
    public static int drawable_7f050518 = 0x7f050518;
    public static int drawable_7f050551 = 0x7f050551;
    public static int drawable_7f050556 = 0x7f050556;
    public static int drawable_7f05057c = 0x7f05057c;
    public static int drawable_7f05057d = 0x7f05057d;
    public static int drawable_7f05057e = 0x7f05057e;
    public static int drawable_7f05057f = 0x7f05057f;
    public static int drawable_7f050580 = 0x7f050580;
    public static int drawable_7f050581 = 0x7f050581;
    /**
     * The seven fields ending here, 0x7f05057c to 0x7f050582, are the longest consecutive run in
     * this class.
     */
    public static int drawable_7f050582 = 0x7f050582;
}
