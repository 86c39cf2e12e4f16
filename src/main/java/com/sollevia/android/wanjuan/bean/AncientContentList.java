/*
 * Serializable, read-only record of one classical-text entry: the group it belongs to, its own
 * title and its body text.
 */
package com.sollevia.android.wanjuan.bean;

import java.io.Serializable;

//古文条目
public class AncientContentList implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable while the field set stays the same.
     */
    private static final long serialVersionUID = 1L;

    private String wrapperTitle;
    private String subTitle;
    private String subContent;

    public String getWrapperTitle() {
        return wrapperTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubContent() {
        return subContent;
    }
}
