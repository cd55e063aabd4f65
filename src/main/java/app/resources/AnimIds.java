/*
 * Holds two animation ids as non-final static ints that any code can read or reassign.
 */
package app.resources;

/**
 * 类描述:用来获取动画资源
 */
public abstract class AnimIds {

	public static int anim_7f010070 = 2130772080;
	
	public static int anim_7f010071 = 2130772081;

}
