/*
 * Holds style ids as mutable static ints, for example style_7f120004 = 2130706432 + 0x120004
 * (1179652) = 2131886084.
 */
package app.resources;

/**
 * 类描述:用来获取样式资源
 */
public abstract class StyleIds {

	public static int style_7f120004 = 2131886084;
	
	public static int style_7f1200fc = 2131886332;
	
	public static int style_7f120250 = 2131886672;
	
	public static int style_7f120273 = 2131886707;
	
	public static int style_7f1202e9 = 2131886825;
	
	public static int style_7f1202f7 = 2131886839;
	
	public static int style_7f1202f8 = 2131886840;
	
	public static int style_7f1203e2 = 2131887074;
}
