package com.samsung.android.kinetictypography;

public final class R {
    private R() { }
    public static final class id {
        private id() { }
        public static int image = 2131231135;
        public static int intro = 2131231144;
        public static int kinetic_rot_text1 = 2131231159;
        public static int kinetic_rot_text2 = 2131231160;
        public static int name = 2131231248;
    }

    public static final class layout {
        private layout() { }
        public static int slide_switch = 2131427616;
        public static int template_a = 2131427620;
    }

    public static final class string {
        private string() { }
        public static int app_name = 2131820596;
    }
}
