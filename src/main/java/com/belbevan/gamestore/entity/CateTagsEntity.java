/*
 * Parsed category list of the category screen; each CateTag is Serializable, which lets a category
 * page receive it as its "CATEGORY" argument.
 */
package com.belbevan.gamestore.entity;

import java.io.Serializable;
import java.util.List;

public class CateTagsEntity {
    private List<CateTag> tags_list;

    public List<CateTag> getTags_list() {
        return tags_list;
    }

    /**
     * A category. type "level" lists its games by level, any other type as one list. select marks
     * the category whose page shows.
     */
    public static class CateTag implements Serializable {
        private int id;
        private String name;
        private String type;
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * The only setter in this class, so select is the one field that code here can change.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
