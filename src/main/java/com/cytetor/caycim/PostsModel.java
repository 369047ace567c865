/*
 * Holds a single post's title, readable only through its getter.
 */
package com.cytetor.caycim;

public class PostsModel {
    private String title;

    public String getTitle() {
        return title;
    }
}
