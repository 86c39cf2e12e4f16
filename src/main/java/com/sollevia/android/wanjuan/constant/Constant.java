/*
 * Static but not final page addresses for the service agreement, privacy policy and feedback
 * screens.
 */
package com.sollevia.android.wanjuan.constant;

public class Constant {

    /** 用户协议 */
    public static String serviceUrl = "http://web.example/app/service.html";
    /** 隐私政策 */
    public static String privacyUrl = "http://web.example/app/privacy.html";
    /** 意见反馈 */
    public static String feedbackUrl = "http://api.example/msg/index";

}
