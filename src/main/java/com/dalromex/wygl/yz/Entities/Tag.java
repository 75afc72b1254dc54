/*
 * Holds one row of the tags table as an id and keyword pair. Both values are set by the
 * constructor and can be changed later through the setters.
 */
package com.dalromex.wygl.yz.Entities;

/**
 * 功能：搜索历史标签（数据库 tags 表的一行）
 **/
public class Tag {
    private int id;//行ID
    private String name;//搜索关键字

    public Tag(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
