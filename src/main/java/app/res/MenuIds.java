/*
 * Defines fixed integer identifiers as public static int fields of an abstract class, read as
 * MenuIds.menu_… with no instance. Each value starts with 0x7f0b and equals the hex number its
 * name ends with. The fields are listed in ascending order, and because they are not final they
 * cannot be switch case labels.
 */
package app.res;

public abstract class MenuIds
{
    /**
     * In decimal, 0x7f0b0020 is 2131427360 (0x7f0b0000 = 2131427328, plus 0x20 = 32).
     */
    public static int menu_7f0b0020 = 0x7f0b0020;
    public static int menu_7f0b0021 = 0x7f0b0021;
    public static int menu_7f0b0022 = 0x7f0b0022;
    public static int menu_7f0b003a = 0x7f0b003a;
    public static int menu_7f0b003b = 0x7f0b003b;
    public static int menu_7f0b003c = 0x7f0b003c;
    public static int menu_7f0b003e = 0x7f0b003e;
    public static int menu_7f0b003f = 0x7f0b003f;
    public static int menu_7f0b0040 = 0x7f0b0040;
    public static int menu_7f0b0049 = 0x7f0b0049;
    public static int menu_7f0b004a = 0x7f0b004a;
    public static int menu_7f0b004b = 0x7f0b004b;
    public static int menu_7f0b004d = 0x7f0b004d;
    public static int menu_7f0b004f = 0x7f0b004f;
    public static int menu_7f0b0052 = 0x7f0b0052;
    public static int menu_7f0b0053 = 0x7f0b0053;
    public static int menu_7f0b0058 = 0x7f0b0058;
    public static int menu_7f0b0059 = 0x7f0b0059;
    public static int menu_7f0b005f = 0x7f0b005f;
    public static int menu_7f0b0060 = 0x7f0b0060;
    /**
     * A gap from 0x7f0b0060 up to 0x7f0b00bd separates the lower ids from the ones that start
     * here.
     */
    public static int menu_7f0b00bd = 0x7f0b00bd;
    public static int menu_7f0b00be = 0x7f0b00be;
    public static int menu_7f0b00c0 = 0x7f0b00c0;
    public static int menu_7f0b00c1 = 0x7f0b00c1;
    public static int menu_7f0b00da = 0x7f0b00da;
    public static int menu_7f0b00e3 = 0x7f0b00e3;
    public static int menu_7f0b0112 = 0x7f0b0112;
    public static int menu_7f0b0113 = 0x7f0b0113;
}
