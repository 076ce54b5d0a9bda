package com.p4b.sruwj.v6b.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * The VIP flag, kept under "isVip" in the default SPUtils store.
 */
public class VipHelper {

    public static boolean isVip() {
        return SPUtils.getInstance().getBoolean("isVip", false);
    }

    public static void setVip(boolean isVip) {
        SPUtils.getInstance().put("isVip", isVip);
    }
}
