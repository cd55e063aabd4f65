/*
 * Holds two boolean-resource ids, for example 0x7f040003 = 2130968579, as mutable static ints.
 */
package app.resources;

/**
 * 类描述:用来获取布尔资源
 */
public abstract class BoolIds {
	
	public static int bool_7f040003 = 2130968579;
	
	public static int bool_7f040007 = 2130968583;
}
