/*
 * Keeps layout ids as public static ints that are not final, so they are read at runtime and any
 * code can overwrite them. Each value matches the hex in its field name, and all fall within
 * 0x7f0b0005 to 0x7f0b0123.
 */
package app.resources;

/**
 * 类描述:用来获取布局资源
 */
public abstract class LayoutIds {
	
    /**
     * 0x7f0b0005 = 2130706432 + 0x0b0005 (720901) = 2131427333.
     */
    public static int layout_7f0b0005 = 2131427333;
    
    public static int layout_7f0b0006 = 2131427334;
    
    public static int layout_7f0b00b4 = 2131427508;
    
    public static int layout_7f0b00b5 = 2131427509;
    
    public static int layout_7f0b00b6 = 2131427510;
    
    public static int layout_7f0b00b7 = 2131427511;
    
    public static int layout_7f0b00b9 = 2131427513;
    
    public static int layout_7f0b00d9 = 2131427545;
    
    public static int layout_7f0b00e0 = 2131427552;
    
    public static int layout_7f0b00e1 = 2131427553;
    
    public static int layout_7f0b00e2 = 2131427554;
    
    public static int layout_7f0b00e7 = 2131427559;
    
    public static int layout_7f0b00e8 = 2131427560;
    
    public static int layout_7f0b00e9 = 2131427561;
    
    public static int layout_7f0b00f9 = 2131427577;
    
    public static int layout_7f0b00fa = 2131427578;
    
    public static int layout_7f0b00fb = 2131427579;
    
    public static int layout_7f0b00fc = 2131427580;
    
    public static int layout_7f0b00fd = 2131427581;
    
    public static int layout_7f0b0116 = 2131427606;
    
    /**
     * Highest layout id, 0x7f0b0123 = 2131427619.
     */
    public static int layout_7f0b0123 = 2131427619;

}
