package com.lorrera.app;

public final class R {
    private R() {}

    public static final class drawable {
        public static int app_icon = 0x7f040000;
        public static int ic_launcher_background = 0x7f040007;
        public static int ic_launcher_foreground = 0x7f040008;

        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f080000;
        public static int ic_launcher_round = 0x7f080001;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f090001;

        private string() {}
    }
}
