package com.samsung.android.qstuner;

/**
 * Build-time feature switches. They are static final constants inlined into the classes that read
 * them, so changing one needs those classes rebuilt.
 */
public class Rune {

	//true : enable profile option for QSTUNER(QS, SI), false : default(disable)
    public static final boolean PROFILE_SUPPORT = false;
    public static final int PROFILE_SUPPORT_VERSION_PATCH = 3;
    public static final int PROFILE_APPLIED_CODE_VERSION_PATCH = 2;
	//true : enable options menu, false : default(disable)
    public static final boolean QSTUNER_ENABLE_OPTION_MENU = false;
	public static final boolean QSTUNER_ENABLE_PROGUARD = true;
    public static final boolean SI_ENABLE_2DEPTH_DEVELOPERS_EXPANDABLE_LIST = false;
    public static final String LAUNCHING_1ST_VERSION = "V 1.1.00.0";
    public static final int INIT_LAUNCHING_VERSION = 1003;
}
