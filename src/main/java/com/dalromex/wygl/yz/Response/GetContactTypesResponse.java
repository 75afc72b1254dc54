/*
 * Wraps the contacts-book categories in two levels. The reply's result holds a Result, whose list
 * holds ContactTypes entries made of an id, a name and an icon.
 */
package com.dalromex.wygl.yz.Response;

import java.util.List;

/**
 * Reply listing the categories of the contacts book.
 */
public class GetContactTypesResponse extends ResponseBase {
    /**
     * Either level may be null until set, so reaching a category means checking result first and
     * then its list.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private List<ContactTypes> list;

        public List<ContactTypes> getList() {
            return list;
        }

        public void setList(List<ContactTypes> list) {
            this.list = list;
        }
    }

    /**
     * One category: its id, name and icon path.
     */
    public static class ContactTypes {
        /**
         * All three values are strings, the id included, so ids are compared as text.
         */
        private String id;
        private String name;
        private String icon;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
