/*
 * One row of the left-hand group list: the title shown and whether that row is currently the
 * selected one.
 */
package com.sollevia.android.wanjuan.bean;

//古文左侧标题
public class AncientLeftListBean {

    private String title;
    /**
     * AncientTabTest expects only one row to carry this flag after a tap.
     */
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
