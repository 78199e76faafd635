package com.huawei.hms.mlsdk.si.sdk;

/**
 * R文件
 */
public final class R {
    private R() {
    }

    /**
     * 颜色
     */
    public static final class color {
        private color() {
        }

        public static int emui_color_gray_1 = 2131099778;
        public static int emui_color_gray_10 = 2131099779;
        public static int emui_color_gray_7 = 2131099780;
    }

    /**
     * layout布局文件
     */
    public static final class layout {
        private layout() {
        }


        public static int activity_endisable_service = 2131558444;
    }

    /**
     * string字符串
     */
    public static final class string {
        private string() {
        }

        public static int hms_apk_not_installed_hints = 2131952122;
        public static int hms_bindfaildlg_message = 2131952123;
        public static int hms_bindfaildlg_title = 2131952124;
        public static int hms_confirm = 2131952125;
        public static int hms_is_spoof = 2131952126;
        public static int hms_spoof_hints = 2131952127;
        public static int networkkit_httpdns_domain = 2131952297;
        public static int spec_ip_0 = 2131952419;
        public static int spec_ip_1 = 2131952420;
        public static int spec_ip_2 = 2131952421;
    }

    /**
     * id
     */
    public static final class id {
        private id() {
        }

        public static int enable_service_text = 2131362296;
    }

    /**
     * array数组
     */
    public static final class array {
        private array() {
        }

        public static int huawei_module_network_services = 2130903041;
    }

    /**
     * style样式
     */
    public static final class style {
        private style() {
        }

        public static int Base_Translucent = 2132017441;
    }
}
