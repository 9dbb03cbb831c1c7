package com.priritra.news.model;

import java.util.List;

/**
 * Gson model of a category list answer (news or special categories): data holds one entry per tab.
 */
public class NewsClassModel {
    private int status;
    private String info;
    private List<DataEntity> data;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String catid;
        private String catname;

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public void setCatname(String catname) {
            this.catname = catname;
        }

        public String getCatid() {
            return catid;
        }

        public String getCatname() {
            return catname;
        }
    }
}
