/*
 * Supplies view ids as public static ints that callers read by name. The hex in a name is the
 * value, so id_7f08003e is 2130706432 + 0x08003e (524350) = 2131230782. Without final they are not
 * compile-time constants, so each read goes to the field at runtime and they can't be case labels.
 * A reassignment anywhere changes the id later lookups use.
 */
package app.resources;

/**
 * 类描述:用来获取控件id资源
 */
public abstract class ViewIds {

	/**
	 * Lowest view id; the remaining fields ascend from here.
	 */
	public static int id_7f08003e = 2131230782;
	
	public static int id_7f08003f = 2131230783;
	
	public static int id_7f080040 = 2131230784;
	
	public static int id_7f080043 = 2131230787;
	
	public static int id_7f080044 = 2131230788;
	
	public static int id_7f080047 = 2131230791;
	
	public static int id_7f08004b = 2131230795;
	
	public static int id_7f08004d = 2131230797;
	
	public static int id_7f08004e = 2131230798;
	
	public static int id_7f080053 = 2131230803;
	
	public static int id_7f080093 = 2131230867;
	
	public static int id_7f080094 = 2131230868;
	
	public static int id_7f0800d9 = 2131230937;
	
	public static int id_7f0800da = 2131230938;
	
	public static int id_7f0800e9 = 2131230953;
	
	public static int id_7f0800ea = 2131230954;
	
	public static int id_7f08011d = 2131231005;
	
	public static int id_7f080152 = 2131231058;
	
	public static int id_7f080183 = 2131231107;
	
	public static int id_7f0801e9 = 2131231209;
	
	public static int id_7f0801ea = 2131231210;
	
	public static int id_7f08026e = 2131231342;
	
	/**
	 * 0x7f0802e5 to 0x7f0802f4 is the densest stretch, skipping only 0x7f0802e8, 0x7f0802ea and
	 * 0x7f0802eb.
	 */
	public static int id_7f0802e5 = 2131231461;
	
	public static int id_7f0802e6 = 2131231462;
	
	public static int id_7f0802e7 = 2131231463;
	
	public static int id_7f0802e9 = 2131231465;
	
	public static int id_7f0802ec = 2131231468;
	
	public static int id_7f0802ed = 2131231469;
	
	public static int id_7f0802ee = 2131231470;
	
	public static int id_7f0802ef = 2131231471;
	
	public static int id_7f0802f0 = 2131231472;
	
	public static int id_7f0802f1 = 2131231473;
	
	public static int id_7f0802f2 = 2131231474;
	
	public static int id_7f0802f3 = 2131231475;
	
	public static int id_7f0802f4 = 2131231476;
	
	public static int id_7f0802fc = 2131231484;
	
	public static int id_7f0802fd = 2131231485;
	
	public static int id_7f080300 = 2131231488;
	
	public static int id_7f08034c = 2131231564;
	
	public static int id_7f08034d = 2131231565;
	
	public static int id_7f080364 = 2131231588;
	
	public static int id_7f0803ac = 2131231660;
	
	public static int id_7f0803bd = 2131231677;
	
	public static int id_7f0803c0 = 2131231680;
	
	public static int id_7f0803c1 = 2131231681;
	
	public static int id_7f080405 = 2131231749;
	
	public static int id_7f080408 = 2131231752;
	
	public static int id_7f08040a = 2131231754;
	
	/**
	 * Highest view id, 0x7f08040f = 2130706432 + 525327 = 2131231759.
	 */
	public static int id_7f08040f = 2131231759;
}
