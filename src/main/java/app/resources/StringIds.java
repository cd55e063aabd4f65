/*
 * Lists string ids as public static ints that are not final. They are read at runtime, can't be
 * case labels, and can be reassigned. As an example, string_7f110010 holds 2130706432 + 0x110010
 * (1114128) = 2131820560.
 */
package app.resources;

/**
 * 类描述:用来获取在资源文件中定义的字符串
 */
public abstract class StringIds {
	
	/**
	 * First of twelve consecutive ids, running from 0x7f110006 through 0x7f110011.
	 */
	public static int string_7f110006 = 2131820550;

	public static int string_7f110007 = 2131820551;
	
	public static int string_7f110008 = 2131820552;
	
	public static int string_7f110009 = 2131820553;
	
	public static int string_7f11000a = 2131820554;
	
	public static int string_7f11000b = 2131820555;
	
	public static int string_7f11000c = 2131820556;
	
	public static int string_7f11000d = 2131820557;
	
	public static int string_7f11000e = 2131820558;
	
	public static int string_7f11000f = 2131820559;
	
	public static int string_7f110010 = 2131820560;
	
	public static int string_7f110011 = 2131820561;
	
	/**
	 * Second run, 0x7f110181 to 0x7f110184 (2131820929 to 2131820932), after which isolated ids
	 * follow.
	 */
	public static int string_7f110181 = 2131820929;
	
	public static int string_7f110182 = 2131820930;
	
	public static int string_7f110183 = 2131820931;
	
	public static int string_7f110184 = 2131820932;
	
	public static int string_7f110189 = 2131820937;
	
	public static int string_7f11018b = 2131820939;
	
	public static int string_7f1101e8 = 2131821032;
	
	public static int string_7f1101f0 = 2131821040;
	
	public static int string_7f1101fb = 2131821051;
	
	public static int string_7f11020f = 2131821071;
	
	/**
	 * Highest string id, 0x7f110210 = 2131821072.
	 */
	public static int string_7f110210 = 2131821072;

}
