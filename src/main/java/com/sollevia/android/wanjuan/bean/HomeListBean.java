/*
 * One home-screen quote with a flag for whether it is marked as a favourite; only the flag can be
 * changed after creation.
 */
package com.sollevia.android.wanjuan.bean;

//首页名言
public class HomeListBean {

    private String content;
    private boolean bCollect;

    public String getContent() {
        return content;
    }

    public boolean getbCollect() {
        return bCollect;
    }

    public void setbCollect(boolean bCollect) {
        this.bCollect = bCollect;
    }
}
