/*
 * Defines fixed integer identifiers as public static int fields of an abstract class, read as
 * ColorIds.color_… with no instance. Every value starts with 0x7f06, a prefix that no other id
 * class here uses, so a ColorIds value never equals a value from the other eight classes. Each
 * name ends with its own value in hex. The fields are not final, so they are read at run time and
 * cannot be switch case labels. Assigning to one would change the value that every reader sees.
 * The list is not in one sorted order.
 */
package app.res;

public abstract class ColorIds
{
    /**
     * In decimal, 0x7f060022 is 2131099682 (0x7f060000 = 2131099648, plus 0x22 = 34).
     */
    public static int color_7f060022 = 0x7f060022;
    public static int color_7f060025 = 0x7f060025;
    public static int color_7f060030 = 0x7f060030;
    public static int color_7f06003f = 0x7f06003f;
    public static int color_7f060049 = 0x7f060049;
    public static int color_7f060058 = 0x7f060058;
    public static int color_7f060059 = 0x7f060059;
    public static int color_7f06005f = 0x7f06005f;
    public static int color_7f060061 = 0x7f060061;
    public static int color_7f060063 = 0x7f060063;
    public static int color_7f06007c = 0x7f06007c;
    public static int color_7f06007d = 0x7f06007d;
    public static int color_7f060080 = 0x7f060080;
    public static int color_7f060081 = 0x7f060081;
    public static int color_7f060082 = 0x7f060082;
    public static int color_7f060085 = 0x7f060085;
    public static int color_7f060089 = 0x7f060089;
    public static int color_7f06008b = 0x7f06008b;
    public static int color_7f0600bd = 0x7f0600bd;
    public static int color_7f0600bf = 0x7f0600bf;
    public static int color_7f0600c1 = 0x7f0600c1;
    public static int color_7f0600c2 = 0x7f0600c2;
    public static int color_7f06011f = 0x7f06011f;
    public static int color_7f0601f1 = 0x7f0601f1;
    public static int color_7f0601f2 = 0x7f0601f2;
    public static int color_7f0601f3 = 0x7f0601f3;
    /**
     * The values come in runs with gaps between them, for example 0x7f060431 to 0x7f060435
     * followed by 0x7f06046c. An id cannot be derived by arithmetic from its neighbour.
     */
    public static int color_7f060431 = 0x7f060431;
    public static int color_7f060432 = 0x7f060432;
    public static int color_7f060433 = 0x7f060433;
    public static int color_7f060434 = 0x7f060434;
    public static int color_7f060435 = 0x7f060435;
    public static int color_7f06046c = 0x7f06046c;
    public static int color_7f060585 = 0x7f060585;
    public static int color_7f06058a = 0x7f06058a;
    public static int color_7f06058c = 0x7f06058c;
    public static int color_7f06058d = 0x7f06058d;
    public static int color_7f060590 = 0x7f060590;
    public static int color_7f060591 = 0x7f060591;
    public static int color_7f060592 = 0x7f060592;
    public static int color_7f060593 = 0x7f060593;
    public static int color_7f060594 = 0x7f060594;
    public static int color_7f060595 = 0x7f060595;
    public static int color_7f060598 = 0x7f060598;
    /**
     * 0x7f060599 is the largest value in the class, and the fields from the top down to here rise
     * in order.
     */
    public static int color_7f060599 = 0x7f060599;
    /**
     * The order breaks here: 0x7f0601f9 is lower than 0x7f060599 just above it. From here to the
     * end the fields rise again from this lower value, so code must not assume the list is sorted,
     * for example when doing a binary search over these values.
     */
    public static int color_7f0601f9 = 0x7f0601f9;
    public static int color_7f060201 = 0x7f060201;
    public static int color_7f060202 = 0x7f060202;
    public static int color_7f060203 = 0x7f060203;
    public static int color_7f060204 = 0x7f060204;
    public static int color_7f060205 = 0x7f060205;
    public static int color_7f060206 = 0x7f060206;
    public static int color_7f060207 = 0x7f060207;
    public static int color_7f060208 = 0x7f060208;
    public static int color_7f060209 = 0x7f060209;
    public static int color_7f06020a = 0x7f06020a;
    public static int color_7f06020e = 0x7f06020e;
    public static int color_7f06020f = 0x7f06020f;
    public static int color_7f060215 = 0x7f060215;
    public static int color_7f060216 = 0x7f060216;
    public static int color_7f060218 = 0x7f060218;
    public static int color_7f06023e = 0x7f06023e;
    public static int color_7f06023f = 0x7f06023f;
    public static int color_7f060241 = 0x7f060241;
    public static int color_7f060245 = 0x7f060245;
    public static int color_7f060246 = 0x7f060246;
    public static int color_7f060247 = 0x7f060247;
    public static int color_7f060252 = 0x7f060252;
    public static int color_7f060253 = 0x7f060253;
    public static int color_7f060254 = 0x7f060254;
    public static int color_7f060255 = 0x7f060255;
    public static int color_7f060256 = 0x7f060256;
    public static int color_7f060257 = 0x7f060257;
    public static int color_7f06026d = 0x7f06026d;
    public static int color_7f06026f = 0x7f06026f;
    public static int color_7f06028c = 0x7f06028c;
    public static int color_7f0602ae = 0x7f0602ae;
    public static int color_7f0602ba = 0x7f0602ba;
    public static int color_7f0602c7 = 0x7f0602c7;
    public static int color_7f0602c8 = 0x7f0602c8;
    public static int color_7f0602c9 = 0x7f0602c9;
    public static int color_7f0602ca = 0x7f0602ca;
    public static int color_7f060336 = 0x7f060336;
    public static int color_7f060337 = 0x7f060337;
    public static int color_7f060339 = 0x7f060339;
    public static int color_7f06033a = 0x7f06033a;
    public static int color_7f06033c = 0x7f06033c;
    public static int color_7f060341 = 0x7f060341;
    public static int color_7f060343 = 0x7f060343;
    public static int color_7f060348 = 0x7f060348;
    public static int color_7f0603fb = 0x7f0603fb;
    public static int color_7f060424 = 0x7f060424;
    public static int color_7f060425 = 0x7f060425;
    public static int color_7f060426 = 0x7f060426;
    public static int color_7f060427 = 0x7f060427;
    public static int color_7f06042a = 0x7f06042a;
    /**
     * The last field, 0x7f06042b, falls between 0x7f0601f3 and 0x7f060431 from the first run, so
     * the two ascending runs interleave rather than one following the other.
     */
    public static int color_7f06042b = 0x7f06042b;
}
