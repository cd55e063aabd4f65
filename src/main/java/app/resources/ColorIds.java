/*
 * Exposes color ids as public static ints, with the hex in a field's name giving its value. For
 * example, color_7f050399 holds 0x7f050399 = 2130706432 + 0x050399 (328601) = 2131035033. The
 * fields lack final, so callers read them at runtime rather than having them inlined. They also
 * can't be case labels, and a reassignment anywhere is seen by all later reads.
 */
package app.resources;

/**
 * 类描述:用来获取颜色资源
 */
public abstract class ColorIds {
	
	/**
	 * Lowest color id: its low 16 bits are zero, so the value is just 0x7f050000 = 2131034112.
	 */
	public static int color_7f050000 = 2131034112;
	
	public static int color_7f050001 = 2131034113;
	
	public static int color_7f050399 = 2131035033;
	
	public static int color_7f05039a = 2131035034;
	
	public static int color_7f0503a9 = 2131035049;
	
	public static int color_7f0503aa = 2131035050;
	
	public static int color_7f0503ab = 2131035051;
	
	public static int color_7f0503ac = 2131035052;
	
	public static int color_7f0503af = 2131035055;
	
	public static int color_7f0503b0 = 2131035056;
	
	/**
	 * Ids cluster in runs of consecutive values, such as 0x7f0504a3 through 0x7f0504a6 (2131035299
	 * to 2131035302). The values in gaps between runs, like those from 0x7f0503b0 to 0x7f0504a3,
	 * have no field here.
	 */
	public static int color_7f0504a3 = 2131035299;
	
	public static int color_7f0504a4 = 2131035300;
	
	public static int color_7f0504a5 = 2131035301;
	
	public static int color_7f0504a6 = 2131035302;
	
	public static int color_7f0504ba = 2131035322;
	
	public static int color_7f0504bb = 2131035323;
	
	public static int color_7f0504c2 = 2131035330;
	
	public static int color_7f0504c3 = 2131035331;
	
	public static int color_7f0504c4 = 2131035332;
	
	public static int color_7f0504c5 = 2131035333;
	
	public static int color_7f0504d4 = 2131035348;
	
	public static int color_7f0504d5 = 2131035349;
	
	public static int color_7f0504d6 = 2131035350;
	
	public static int color_7f0504d7 = 2131035351;
	
	public static int color_7f0504d8 = 2131035352;
	
	public static int color_7f0504d9 = 2131035353;
	
	public static int color_7f0504da = 2131035354;
	
	public static int color_7f0504db = 2131035355;
	
	public static int color_7f0504dc = 2131035356;
	
	public static int color_7f0504dd = 2131035357;
	
	public static int color_7f0504de = 2131035358;
	
	public static int color_7f0504df = 2131035359;
	
	public static int color_7f0504e4 = 2131035364;
	
	public static int color_7f0504e5 = 2131035365;
	
	public static int color_7f0504e6 = 2131035366;
	
	public static int color_7f0504e7 = 2131035367;
	
	public static int color_7f0504e8 = 2131035368;
	
	public static int color_7f0504e9 = 2131035369;
	
	public static int color_7f0504eb = 2131035371;
	
	public static int color_7f0504ec = 2131035372;
	
	public static int color_7f0504ed = 2131035373;
	
	public static int color_7f0504ee = 2131035374;
	
	public static int color_7f050505 = 2131035397;
	
	public static int color_7f050506 = 2131035398;
	
	public static int color_7f050572 = 2131035506;
	
	/**
	 * Highest color id, 0x7f050573 = 2131035507, which closes the ascending sequence.
	 */
	public static int color_7f050573 = 2131035507;
	
}
