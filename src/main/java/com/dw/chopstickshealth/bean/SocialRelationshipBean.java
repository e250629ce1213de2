/*
 * Wraps a serializable list of id and name pairs; the list getter returns null until a list is
 * set, while each item's getters return an empty string for a null field.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

public class SocialRelationshipBean implements Serializable {
    private List<ItemBean> SocialRelationship;

    public List<ItemBean> getSocialRelationship() {
        return SocialRelationship;
    }

    /**
     * The field SocialRelationship and the parameter socialRelationship differ only in case, so
     * this assigns the field.
     */
    public void setSocialRelationship(List<ItemBean> socialRelationship) {
        SocialRelationship = socialRelationship;
    }

    public static class ItemBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            String str = id;
            return str == null ? "" : str;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            String str = name;
            return str == null ? "" : str;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
