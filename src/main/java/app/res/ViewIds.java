/*
 * Defines fixed integer identifiers as public static int fields of an abstract class, read as
 * ViewIds.view_… with no instance. Each value starts with 0x7f08, a prefix no other id class here
 * shares, and equals the hex number its name ends with. The fields are listed in ascending order.
 * They are not final, so readers get the value at run time and the fields cannot be switch case
 * labels.
 */
package app.res;

public abstract class ViewIds
{
    /**
     * In decimal, 0x7f08004d is 2131230797 (0x7f080000 = 2131230720, plus 0x4d = 77).
     */
    public static int view_7f08004d = 0x7f08004d;
    public static int view_7f08005f = 0x7f08005f;
    public static int view_7f080084 = 0x7f080084;
    public static int view_7f080086 = 0x7f080086;
    public static int view_7f080099 = 0x7f080099;
    public static int view_7f08009e = 0x7f08009e;
    public static int view_7f0800a5 = 0x7f0800a5;
    public static int view_7f0800ac = 0x7f0800ac;
    /**
     * 0x7f0800c4 to 0x7f0800c7 are four consecutive values, but 0x7f0800d5 comes next, so a gap
     * can follow any run.
     */
    public static int view_7f0800c4 = 0x7f0800c4;
    public static int view_7f0800c5 = 0x7f0800c5;
    public static int view_7f0800c6 = 0x7f0800c6;
    public static int view_7f0800c7 = 0x7f0800c7;
    public static int view_7f0800d5 = 0x7f0800d5;
    public static int view_7f080124 = 0x7f080124;
    public static int view_7f080125 = 0x7f080125;
    public static int view_7f080179 = 0x7f080179;
    public static int view_7f080199 = 0x7f080199;
    public static int view_7f0801a4 = 0x7f0801a4;
    public static int view_7f0801a5 = 0x7f0801a5;
    public static int view_7f0801cd = 0x7f0801cd;
    public static int view_7f0801d6 = 0x7f0801d6;
    public static int view_7f0801d7 = 0x7f0801d7;
    public static int view_7f0801d8 = 0x7f0801d8;
    public static int view_7f0801db = 0x7f0801db;
    public static int view_7f0801dd = 0x7f0801dd;
    public static int view_7f0801de = 0x7f0801de;
    public static int view_7f0801e0 = 0x7f0801e0;
    public static int view_7f0801e7 = 0x7f0801e7;
    public static int view_7f0801ee = 0x7f0801ee;
    public static int view_7f0801f0 = 0x7f0801f0;
    public static int view_7f0801f1 = 0x7f0801f1;
    public static int view_7f0801f2 = 0x7f0801f2;
    public static int view_7f0801f3 = 0x7f0801f3;
    /**
     * 0x7f0801f7 through 0x7f0801fc form a run of six consecutive values.
     */
    public static int view_7f0801f7 = 0x7f0801f7;
    public static int view_7f0801f8 = 0x7f0801f8;
    public static int view_7f0801f9 = 0x7f0801f9;
    public static int view_7f0801fa = 0x7f0801fa;
    public static int view_7f0801fb = 0x7f0801fb;
    public static int view_7f0801fc = 0x7f0801fc;
    public static int view_7f0801ff = 0x7f0801ff;
    public static int view_7f080206 = 0x7f080206;
    /**
     * 0x7f080207 has no field: the list goes from 0x7f080206 straight to 0x7f080208. Even inside a
     * dense stretch, a value between two listed ids cannot be assumed to exist.
     */
    public static int view_7f080208 = 0x7f080208;
    public static int view_7f080209 = 0x7f080209;
    public static int view_7f08020a = 0x7f08020a;
    public static int view_7f08020b = 0x7f08020b;
    public static int view_7f08020c = 0x7f08020c;
    public static int view_7f0802d8 = 0x7f0802d8;
    public static int view_7f0802fb = 0x7f0802fb;
    public static int view_7f080301 = 0x7f080301;
    public static int view_7f080342 = 0x7f080342;
    public static int view_7f080343 = 0x7f080343;
    public static int view_7f080344 = 0x7f080344;
    public static int view_7f08039d = 0x7f08039d;
    public static int view_7f08039e = 0x7f08039e;
    public static int view_7f08039f = 0x7f08039f;
    public static int view_7f0803bf = 0x7f0803bf;
    public static int view_7f0803c2 = 0x7f0803c2;
    public static int view_7f0803c4 = 0x7f0803c4;
    public static int view_7f0803c5 = 0x7f0803c5;
    public static int view_7f0803e4 = 0x7f0803e4;
    public static int view_7f0803e5 = 0x7f0803e5;
    /**
     * After a gap from 0x7f0803e5, the values 0x7f0803e9 to 0x7f0803ee form six consecutive ids.
     */
    public static int view_7f0803e9 = 0x7f0803e9;
    public static int view_7f0803ea = 0x7f0803ea;
    public static int view_7f0803eb = 0x7f0803eb;
    public static int view_7f0803ec = 0x7f0803ec;
    public static int view_7f0803ed = 0x7f0803ed;
    public static int view_7f0803ee = 0x7f0803ee;
    public static int view_7f080405 = 0x7f080405;
    public static int view_7f080419 = 0x7f080419;
    /**
     * In decimal, the last and highest value, 0x7f080424, is 2131231780 (2131230720 plus 0x424 =
     * 1060).
     */
    public static int view_7f080424 = 0x7f080424;
}
