/*
 * Defines fixed integer identifiers as public static int fields of an abstract class, so callers
 * read them as AttrIds.attr_… without creating an instance. Every value here starts with 0x7f03,
 * and each field's name ends with its own value in hex, so a name and its value can be checked
 * against each other by eye. The fields are not final, so they are not compile-time constants.
 * Readers get the value at run time instead of having it inlined, and the fields cannot be used as
 * switch case labels.
 */
package app.res;

public abstract class AttrIds
{
    /**
     * In decimal, 0x7f03003f is 2130903103 (0x7f030000 = 2130903040, plus 0x3f = 63), which is how
     * this id appears in decimal logs or debugger output.
     */
    public static int attr_7f03003f = 0x7f03003f;
    public static int attr_7f030062 = 0x7f030062;
    public static int attr_7f030088 = 0x7f030088;
    public static int attr_7f0300d1 = 0x7f0300d1;
    public static int attr_7f0300e0 = 0x7f0300e0;
    public static int attr_7f030102 = 0x7f030102;
    public static int attr_7f03011b = 0x7f03011b;
    public static int attr_7f03012b = 0x7f03012b;
    public static int attr_7f030131 = 0x7f030131;
    public static int attr_7f030133 = 0x7f030133;
    /**
     * The values are not contiguous: 0x7f0301da follows 0x7f030133. No id can be found by adding
     * an offset to another.
     */
    public static int attr_7f0301da = 0x7f0301da;
    public static int attr_7f0301db = 0x7f0301db;
    public static int attr_7f0301dc = 0x7f0301dc;
    public static int attr_7f030293 = 0x7f030293;
    public static int attr_7f030294 = 0x7f030294;
    public static int attr_7f030346 = 0x7f030346;
    public static int attr_7f030347 = 0x7f030347;
    public static int attr_7f03034a = 0x7f03034a;
    public static int attr_7f030354 = 0x7f030354;
    public static int attr_7f030355 = 0x7f030355;
    public static int attr_7f03035c = 0x7f03035c;
    public static int attr_7f03036a = 0x7f03036a;
    public static int attr_7f03038f = 0x7f03038f;
    public static int attr_7f030393 = 0x7f030393;
    public static int attr_7f030395 = 0x7f030395;
    public static int attr_7f030397 = 0x7f030397;
    public static int attr_7f030398 = 0x7f030398;
    public static int attr_7f030399 = 0x7f030399;
    public static int attr_7f03039e = 0x7f03039e;
    public static int attr_7f03039f = 0x7f03039f;
    public static int attr_7f0303a1 = 0x7f0303a1;
    public static int attr_7f0303a4 = 0x7f0303a4;
    public static int attr_7f0303a5 = 0x7f0303a5;
    public static int attr_7f0303c1 = 0x7f0303c1;
    public static int attr_7f030496 = 0x7f030496;
    public static int attr_7f0304b2 = 0x7f0304b2;
    public static int attr_7f0304b3 = 0x7f0304b3;
    public static int attr_7f0304b5 = 0x7f0304b5;
    public static int attr_7f0304b6 = 0x7f0304b6;
    public static int attr_7f0304b7 = 0x7f0304b7;
    public static int attr_7f0304b8 = 0x7f0304b8;
    public static int attr_7f0304b9 = 0x7f0304b9;
    public static int attr_7f0304ba = 0x7f0304ba;
    public static int attr_7f0304fb = 0x7f0304fb;
    public static int attr_7f030509 = 0x7f030509;
    public static int attr_7f03051b = 0x7f03051b;
    public static int attr_7f030528 = 0x7f030528;
    /**
     * 0x7f030539 is the highest value, and every field above it is listed in ascending order.
     */
    public static int attr_7f030539 = 0x7f030539;
}
