/*
 * Defines fixed integer identifiers as public static int fields of an abstract class. Each value
 * starts with 0x7f12 and equals the hex number its name ends with. The fields are not final, so
 * they are read at run time and cannot be switch case labels.
 */
package app.res;

public abstract class StyleIds
{
    /**
     * In decimal, 0x7f12021c is 2131886620 (0x7f120000 = 2131886080, plus 0x21c = 540).
     */
    public static int style_7f12021c = 0x7f12021c;
    public static int style_7f120291 = 0x7f120291;
    public static int style_7f1202a1 = 0x7f1202a1;
    public static int style_7f1202a3 = 0x7f1202a3;
    public static int style_7f1202d2 = 0x7f1202d2;
    public static int style_7f120459 = 0x7f120459;
    public static int style_7f12045c = 0x7f12045c;
    public static int style_7f12045d = 0x7f12045d;
    public static int style_7f12046a = 0x7f12046a;
    public static int style_7f12046b = 0x7f12046b;
    public static int style_7f12046c = 0x7f12046c;
    public static int style_7f12046d = 0x7f12046d;
    public static int style_7f1204f6 = 0x7f1204f6;
    public static int style_7f12051e = 0x7f12051e;
    public static int style_7f12051f = 0x7f12051f;
    public static int style_7f120527 = 0x7f120527;
    /**
     * The order breaks here: 0x7f120539 is listed before the lower 0x7f120535. The fields are not
     * strictly ascending, and code should not rely on their order.
     */
    public static int style_7f120539 = 0x7f120539;
    public static int style_7f120535 = 0x7f120535;
    public static int style_7f12053f = 0x7f12053f;
    public static int style_7f120540 = 0x7f120540;
    public static int style_7f120543 = 0x7f120543;
    public static int style_7f120547 = 0x7f120547;
    public static int style_7f120548 = 0x7f120548;
    public static int style_7f120584 = 0x7f120584;
    public static int style_7f12058c = 0x7f12058c;
}
