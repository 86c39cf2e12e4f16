/*
 * Serializable, read-only record of one author: the name, a descriptive text and a photo value
 * kept as a String.
 */
package com.sollevia.android.wanjuan.bean;

import java.io.Serializable;

//作者
public class AuthorListBean implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable while the field set stays the same.
     */
    private static final long serialVersionUID = 1L;

    private String author;
    private String content;
    private String photo;

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getPhoto() {
        return photo;
    }
}
