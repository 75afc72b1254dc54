/*
 * Holds the mall's service labels, each an id, a name and an icon path. The list sits directly
 * under result rather than inside a wrapper object.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.io.Serializable;
import java.util.List;

/**
 * Reply listing every service label (shop category) of the mall.
 */
public class AllServiceLabelResponse extends ResponseBase {
    /**
     * The bare list of labels; null when the reply carries none, so check before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One label: its id, its name and its icon path. Serializable because labels are passed
     * between screens as extras.
     */
    public static class ResultBean implements Serializable {
        /**
         * All three fields are strings, so serializing a label needs no other Serializable class.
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
