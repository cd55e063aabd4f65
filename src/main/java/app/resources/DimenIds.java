/*
 * Publishes dimension ids as public static ints that callers look up by name. The values lie
 * between 0x7f060000 and 0x7f0605c8, and the hex in a name matches its value, so dimen_7f060323 is
 * 2130706432 + 0x060323 (394019) = 2131100451. The fields are mutable statics, so they are
 * evaluated at runtime and can't be switch labels. A write anywhere changes the id every later
 * reader gets.
 */
package app.resources;

/**
 * 类描述:用来获取在资源文件中定义的尺寸资源
 */
public abstract class DimenIds {
	
	/**
	 * Lowest dimension id: its low 16 bits are zero, so it equals 0x7f060000 = 2131099648.
	 */
	public static int dimen_7f060000 = 2131099648;
	
	public static int dimen_7f060323 = 2131100451;
	
	public static int dimen_7f060324 = 2131100452;
	
	public static int dimen_7f060325 = 2131100453;
	
	public static int dimen_7f060327 = 2131100455;
	
	public static int dimen_7f060328 = 2131100456;
	
	public static int dimen_7f06032c = 2131100460;
	
	public static int dimen_7f060354 = 2131100500;
	
	public static int dimen_7f060355 = 2131100501;
	
	public static int dimen_7f06037b = 2131100539;
	
	public static int dimen_7f06037c = 2131100540;
	
	/**
	 * 0x7f06043c = 2131100732 starts the block after 0x7f06037c, and the values between them have
	 * no field in this class.
	 */
	public static int dimen_7f06043c = 2131100732;
	
	public static int dimen_7f060440 = 2131100736;
	
	public static int dimen_7f060441 = 2131100737;
	
	public static int dimen_7f060442 = 2131100738;
	
	public static int dimen_7f060443 = 2131100739;
	
	public static int dimen_7f060444 = 2131100740;
	
	public static int dimen_7f060445 = 2131100741;
	
	public static int dimen_7f060451 = 2131100753;
	
	public static int dimen_7f06045c = 2131100764;
	
	public static int dimen_7f06045f = 2131100767;
	
	public static int dimen_7f060460 = 2131100768;
	
	public static int dimen_7f060461 = 2131100769;
	
	public static int dimen_7f06047c = 2131100796;
	
	public static int dimen_7f06047d = 2131100797;
	
	public static int dimen_7f06047e = 2131100798;
	
	public static int dimen_7f060487 = 2131100807;
	
	public static int dimen_7f06048a = 2131100810;
	
	public static int dimen_7f0604ae = 2131100846;
	
	public static int dimen_7f0604af = 2131100847;
	
	public static int dimen_7f0604be = 2131100862;
	
	public static int dimen_7f0604bf = 2131100863;
	
	public static int dimen_7f0604c1 = 2131100865;
	
	public static int dimen_7f0604c2 = 2131100866;
	
	public static int dimen_7f0604c3 = 2131100867;
	
	public static int dimen_7f0604c5 = 2131100869;
	
	public static int dimen_7f0604c9 = 2131100873;
	
	public static int dimen_7f0604cd = 2131100877;
	
	public static int dimen_7f0604d9 = 2131100889;
	
	public static int dimen_7f0604fb = 2131100923;
	
	/**
	 * From here to dimen_7f06051d the values are nearly consecutive, skipping only 0x7f060510 and
	 * 0x7f060515. The first one, 0x7f06050c, is 2130706432 + 394508 = 2131100940.
	 */
	public static int dimen_7f06050c = 2131100940;
	
	public static int dimen_7f06050d = 2131100941;
	
	public static int dimen_7f06050e = 2131100942;
	
	public static int dimen_7f06050f = 2131100943;
	
	public static int dimen_7f060511 = 2131100945;
	
	public static int dimen_7f060512 = 2131100946;
	
	public static int dimen_7f060513 = 2131100947;
	
	public static int dimen_7f060514 = 2131100948;
	
	public static int dimen_7f060516 = 2131100950;
	
	public static int dimen_7f060517 = 2131100951;
	
	public static int dimen_7f060518 = 2131100952;
	
	public static int dimen_7f060519 = 2131100953;
	
	public static int dimen_7f06051a = 2131100954;
	
	public static int dimen_7f06051b = 2131100955;
	
	public static int dimen_7f06051c = 2131100956;
	
	public static int dimen_7f06051d = 2131100957;
	
	public static int dimen_7f060527 = 2131100967;
	
	public static int dimen_7f060532 = 2131100978;
	
	public static int dimen_7f060533 = 2131100979;
	
	public static int dimen_7f060534 = 2131100980;
	
	public static int dimen_7f060537 = 2131100983;
	
	public static int dimen_7f06053a = 2131100986;
	
	public static int dimen_7f06053b = 2131100987;
	
	public static int dimen_7f06053c = 2131100988;
	
	public static int dimen_7f06053f = 2131100991;
	
	public static int dimen_7f060540 = 2131100992;
	
	public static int dimen_7f060541 = 2131100993;
	
	public static int dimen_7f060542 = 2131100994;
	
	public static int dimen_7f06054b = 2131101003;
	
	public static int dimen_7f06057f = 2131101055;
	
	public static int dimen_7f0605bb = 2131101115;
	
	public static int dimen_7f0605be = 2131101118;
	
	public static int dimen_7f0605bf = 2131101119;
	
	public static int dimen_7f0605c0 = 2131101120;
	
	/**
	 * Highest dimension id: 0x7f0605c8 = 2130706432 + 394696 = 2131101128.
	 */
	public static int dimen_7f0605c8 = 2131101128;
	
}
