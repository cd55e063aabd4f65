/*
 * Defines fixed integer identifiers as public static int fields of an abstract class, read as
 * StringIds.string_… with no instance. Each value starts with 0x7f11 and equals the hex number its
 * name ends with. The fields are listed in ascending order. They are not final, so they are read
 * at run time and cannot be switch case labels.
 */
package app.res;

public abstract class StringIds
{
    /**
     * In decimal, 0x7f11003a is 2131820602 (0x7f110000 = 2131820544, plus 0x3a = 58).
     */
    public static int string_7f11003a = 0x7f11003a;
    public static int string_7f110046 = 0x7f110046;
    public static int string_7f110047 = 0x7f110047;
    public static int string_7f110048 = 0x7f110048;
    public static int string_7f110049 = 0x7f110049;
    public static int string_7f110055 = 0x7f110055;
    public static int string_7f110057 = 0x7f110057;
    public static int string_7f11006a = 0x7f11006a;
    public static int string_7f11006b = 0x7f11006b;
    public static int string_7f110091 = 0x7f110091;
    public static int string_7f11009a = 0x7f11009a;
    public static int string_7f11009b = 0x7f11009b;
    public static int string_7f11009c = 0x7f11009c;
    public static int string_7f11009d = 0x7f11009d;
    public static int string_7f11009e = 0x7f11009e;
    public static int string_7f11009f = 0x7f11009f;
    public static int string_7f1100a2 = 0x7f1100a2;
    public static int string_7f1100a3 = 0x7f1100a3;
    public static int string_7f1100a4 = 0x7f1100a4;
    public static int string_7f1100a7 = 0x7f1100a7;
    /**
     * 0x7f1100a9 through 0x7f1100b5 form an unbroken run of thirteen values. Another run of eight,
     * 0x7f1100bd to 0x7f1100c4, follows a short gap.
     */
    public static int string_7f1100a9 = 0x7f1100a9;
    public static int string_7f1100aa = 0x7f1100aa;
    public static int string_7f1100ab = 0x7f1100ab;
    public static int string_7f1100ac = 0x7f1100ac;
    public static int string_7f1100ad = 0x7f1100ad;
    public static int string_7f1100ae = 0x7f1100ae;
    public static int string_7f1100af = 0x7f1100af;
    public static int string_7f1100b0 = 0x7f1100b0;
    public static int string_7f1100b1 = 0x7f1100b1;
    public static int string_7f1100b2 = 0x7f1100b2;
    public static int string_7f1100b3 = 0x7f1100b3;
    public static int string_7f1100b4 = 0x7f1100b4;
    public static int string_7f1100b5 = 0x7f1100b5;
    public static int string_7f1100b7 = 0x7f1100b7;
    public static int string_7f1100b9 = 0x7f1100b9;
    public static int string_7f1100bd = 0x7f1100bd;
    public static int string_7f1100be = 0x7f1100be;
    public static int string_7f1100bf = 0x7f1100bf;
    public static int string_7f1100c0 = 0x7f1100c0;
    public static int string_7f1100c1 = 0x7f1100c1;
    public static int string_7f1100c2 = 0x7f1100c2;
    public static int string_7f1100c3 = 0x7f1100c3;
    public static int string_7f1100c4 = 0x7f1100c4;
    public static int string_7f1100e2 = 0x7f1100e2;
    /**
     * 0x7f1102ba stands far above the rest, which all end at or below 0x7f1100e2, so the values do
     * not form one dense block.
     */
    public static int string_7f1102ba = 0x7f1102ba;
}
