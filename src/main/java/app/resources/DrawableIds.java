/*
 * Holds drawable ids as public static, non-final ints, with a name's hex giving its value:
 * drawable_7f07002c = 2130706432 + 0x07002c (458796) = 2131165228. Since they are not constants,
 * they are read at runtime, can't serve as case labels, and can be reassigned by any code, which
 * changes the id for all later reads.
 */
package app.resources;

/**
 * 类描述:用来获取Drawable资源
 */
public abstract class DrawableIds {

	public static int drawable_7f07002c = 2131165228;
	
	public static int drawable_7f07002f = 2131165231;
	
	public static int drawable_7f070112 = 2131165458;
	
	public static int drawable_7f070113 = 2131165459;
	
	public static int drawable_7f070190 = 2131165584;
	
	public static int drawable_7f0701b0 = 2131165616;
	
	public static int drawable_7f0701b1 = 2131165617;
	
	public static int drawable_7f0701b2 = 2131165618;
	
	public static int drawable_7f0701cd = 2131165645;
	
	public static int drawable_7f0701ce = 2131165646;
	
	public static int drawable_7f0701dc = 2131165660;
	
	public static int drawable_7f0701e1 = 2131165665;
	
	public static int drawable_7f0701e3 = 2131165667;
	
	public static int drawable_7f0701e5 = 2131165669;
	
	public static int drawable_7f0701e7 = 2131165671;
	
	public static int drawable_7f0701e9 = 2131165673;
	
	public static int drawable_7f0701f7 = 2131165687;
	
	public static int drawable_7f0701f8 = 2131165688;
	
	public static int drawable_7f0701fc = 2131165692;
	
	public static int drawable_7f0701fe = 2131165694;
	
	public static int drawable_7f0701ff = 2131165695;
	
	public static int drawable_7f070213 = 2131165715;
	
	public static int drawable_7f070214 = 2131165716;
	
	public static int drawable_7f070215 = 2131165717;
	
	/**
	 * Largest drawable id, 0x7f07025a = 2131165786.
	 */
	public static int drawable_7f07025a = 2131165786;
}
