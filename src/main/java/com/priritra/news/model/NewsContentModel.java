/*
 * Gson target for the news detail answer, filled by reflection from JSON keys that must match the
 * field names. ContentActivity treats status 1 as success and then reads data. For any other
 * status it reads nothing.
 */
package com.priritra.news.model;

/**
 * 类描述：新闻详情 (m=news&a=show)
 */
public class NewsContentModel {
    private int status;
    /**
     * Server message; callers show it when status is not 1.
     */
    private String info;
    private DataEntity data;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * The news item; content is HTML, addtime unix seconds, areaname the name of areaid.
     */
    public static class DataEntity {
        private String title;
        private String author;
        private String addtime;
        /**
         * ContentActivity shows the tag and also passes this same text to TagActivity as the
         * hangyeId extra.
         */
        private String tag;
        /**
         * Passed as the hangyeId extra to DiQuActivity when the area line is tapped.
         */
        private String areaid;
        private String areaname;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getTag() {
            return tag;
        }

        public String getAreaid() {
            return areaid;
        }

        public String getAreaname() {
            return areaname;
        }

        public String getContent() {
            return content;
        }
    }
}
