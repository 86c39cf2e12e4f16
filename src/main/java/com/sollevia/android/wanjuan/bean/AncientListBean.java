/*
 * Holds one titled group of quotations: a title and the entries listed under it. It is
 * Serializable, so a whole group can be passed or stored at once.
 */
package com.sollevia.android.wanjuan.bean;

import java.io.Serializable;
import java.util.List;

//古人名言
public class AncientListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private List<AncientContentList> content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AncientContentList> getContent() {
        return content;
    }

    public void setContent(List<AncientContentList> content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Used in log output; the content list prints through each entry's own toString.
        return "AncientListBean{" +
                "title='" + title + '\'' +
                ", content=" + content +
                '}';
    }
}
