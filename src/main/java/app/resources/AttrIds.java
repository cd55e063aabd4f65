/*
 * Supplies attribute ids as public static ints that callers read by field name. The hex in each
 * name spells the field's value, so attr_7f030005 is 0x7f030005, that is 2130706432 + 0x030005
 * (196613) = 2130903045. The fields are not final, so they are not compile-time constants. They
 * can't be switch case labels or annotation values, and an assignment at runtime changes what
 * every later reader sees.
 */
package app.resources;

/**
 * 类描述:用来获取属性资源
 */
public abstract class AttrIds {
	
	/**
	 * Fields run in ascending value order, and every id in this class shares the third byte 0x03.
	 */
	public static int attr_7f030005 = 2130903045;
	
	public static int attr_7f030006 = 2130903046;
	
	public static int attr_7f030008 = 2130903048;
	
	public static int attr_7f03000c = 2130903052;
	
	public static int attr_7f03000d = 2130903053;
	
	public static int attr_7f03000e = 2130903054;
	
	public static int attr_7f03001b = 2130903067;
	
	public static int attr_7f03001f = 2130903071;
	
	public static int attr_7f030023 = 2130903075;
	
	public static int attr_7f030024 = 2130903076;
	
	public static int attr_7f03002f = 2130903087;
	
	public static int attr_7f030030 = 2130903088;
	
	public static int attr_7f030031 = 2130903089;
	
	public static int attr_7f030047 = 2130903111;
	
	public static int attr_7f0300a3 = 2130903203;
	
	public static int attr_7f0300c2 = 2130903234;
	
	public static int attr_7f030108 = 2130903304;
	
	public static int attr_7f030109 = 2130903305;
	
	public static int attr_7f03010b = 2130903307;
	
	public static int attr_7f030124 = 2130903332;
	
	public static int attr_7f030126 = 2130903334;
	
	public static int attr_7f0301b1 = 2130903473;
	
	public static int attr_7f0301d0 = 2130903504;
	
	public static int attr_7f0301d8 = 2130903512;
	
	public static int attr_7f03027b = 2130903675;
	
	public static int attr_7f030291 = 2130903697;
	
	public static int attr_7f030317 = 2130903831;
	
	public static int attr_7f030319 = 2130903833;
	
	public static int attr_7f0303da = 2130904026;
	
	public static int attr_7f03041c = 2130904092;
	
	public static int attr_7f03041e = 2130904094;
	
	public static int attr_7f030431 = 2130904113;
	
	public static int attr_7f03043c = 2130904124;
	
	public static int attr_7f030443 = 2130904131;
	
	public static int attr_7f03049c = 2130904220;
	
	public static int attr_7f0304de = 2130904286;
	
	public static int attr_7f03052f = 2130904367;
	
	public static int attr_7f030544 = 2130904388;
	
	public static int attr_7f030545 = 2130904389;
	
	public static int attr_7f030576 = 2130904438;
	
	public static int attr_7f030577 = 2130904439;
	
	public static int attr_7f0305ba = 2130904506;
	
	/**
	 * Largest id here: 0x7f0305bb is 2130706432 + 198075 = 2130904507. Renaming a field does not
	 * change its value, so the name and the number must be edited together to stay matched.
	 */
	public static int attr_7f0305bb = 2130904507;
}
