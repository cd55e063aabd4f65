/*
 * Defines fixed integer identifiers as public static int fields of an abstract class. Each value
 * equals the hex number its name ends with, and all of them start with 0x7f07. The fields are not
 * final, so they are read at run time and cannot serve as switch case labels.
 */
package app.res;

public abstract class DimenIds
{
    /**
     * In decimal, 0x7f070057 is 2131165271 (0x7f070000 = 2131165184, plus 0x57 = 87).
     */
    public static int dimen_7f070057 = 0x7f070057;
    public static int dimen_7f07008c = 0x7f07008c;
    public static int dimen_7f07008e = 0x7f07008e;
    public static int dimen_7f070096 = 0x7f070096;
    public static int dimen_7f070097 = 0x7f070097;
    public static int dimen_7f070098 = 0x7f070098;
    public static int dimen_7f0700a1 = 0x7f0700a1;
    public static int dimen_7f0700a2 = 0x7f0700a2;
    public static int dimen_7f0700a4 = 0x7f0700a4;
    public static int dimen_7f0700b9 = 0x7f0700b9;
    public static int dimen_7f07011d = 0x7f07011d;
    /**
     * 0x7f070142 to 0x7f070147 form a run of six consecutive values, but the gaps elsewhere mean
     * an offset between two ids is no reliable way to find one.
     */
    public static int dimen_7f070142 = 0x7f070142;
    public static int dimen_7f070143 = 0x7f070143;
    public static int dimen_7f070144 = 0x7f070144;
    public static int dimen_7f070145 = 0x7f070145;
    public static int dimen_7f070146 = 0x7f070146;
    public static int dimen_7f070147 = 0x7f070147;
    public static int dimen_7f07017c = 0x7f07017c;
    public static int dimen_7f07017d = 0x7f07017d;
    public static int dimen_7f070241 = 0x7f070241;
    public static int dimen_7f070242 = 0x7f070242;
    public static int dimen_7f070243 = 0x7f070243;
    public static int dimen_7f070244 = 0x7f070244;
    public static int dimen_7f070247 = 0x7f070247;
    public static int dimen_7f070248 = 0x7f070248;
    public static int dimen_7f070259 = 0x7f070259;
    public static int dimen_7f07025b = 0x7f07025b;
}
