/*
 * Holds three integer-resource ids, for example 0x7f0a0013 = 2131361811, as mutable static ints.
 */
package app.resources;

/**
 * 类描述:用来获取在资源文件中定义的整型资源
 */
public abstract class IntegerIds {
	
	public static int integer_7f0a0013 = 2131361811;
	
	public static int integer_7f0a0016 = 2131361814;
	
	public static int integer_7f0a0017 = 2131361815;
}
