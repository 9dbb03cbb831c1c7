package com.priritra.news.model;

import java.util.List;

/**
 * 类描述：收藏列表
 */
public class ShouCangListModel {

    private int status;
    private String info;
    private DataEntity data;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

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
     * The name DataEntity is reused in other model classes, but this is a distinct type. Code that
     * uses several of them must qualify it as ShouCangListModel.DataEntity.
     */
    public static class DataEntity {

        private PagesEntity pages;
        private List<ItemsEntity> items;

        public void setPages(PagesEntity pages) {
            this.pages = pages;
        }

        /**
         * Stores the list reference itself. Passing null makes getItems return null rather than an
         * empty list, so callers iterating the result must check for null.
         */
        public void setItems(List<ItemsEntity> items) {
            this.items = items;
        }

        public PagesEntity getPages() {
            return pages;
        }

        public List<ItemsEntity> getItems() {
            return items;
        }

        /**
         * As in PingLunListModel, total stays a String while curr_page, total_page and pagesize
         * are ints that read 0 when never set.
         */
        public static class PagesEntity {

            private String total;
            private int curr_page;
            private int total_page;
            private int pagesize;

            public void setTotal(String total) {
                this.total = total;
            }

            public void setCurr_page(int curr_page) {
                this.curr_page = curr_page;
            }

            public void setTotal_page(int total_page) {
                this.total_page = total_page;
            }

            public void setPagesize(int pagesize) {
                this.pagesize = pagesize;
            }

            public String getTotal() {
                return total;
            }

            public int getCurr_page() {
                return curr_page;
            }

            public int getTotal_page() {
                return total_page;
            }

            public int getPagesize() {
                return pagesize;
            }
        }

        /**
         * Ten String fields with no derived values. Each getter returns exactly what the matching
         * setter last received.
         */
        public static class ItemsEntity {

            private String itemid;
            /**
             * listorder is text, so any comparison of it is character by character: "10" orders
             * before "9" unless the caller parses it to a number first.
             */
            private String listorder;
            private String userid;
            private String typeid;
            private String title;
            private String style;
            private String url;
            private String note;
            /**
             * addtime and adddate are stored separately. Setting one leaves the other unchanged.
             */
            private String addtime;
            private String adddate;

            /**
             * Like every setter in this class, it accepts null and overwrites the previous value.
             */
            public void setItemid(String itemid) {
                this.itemid = itemid;
            }

            public void setListorder(String listorder) {
                this.listorder = listorder;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setAdddate(String adddate) {
                this.adddate = adddate;
            }

            /**
             * Returns null when setItemid was never called.
             */
            public String getItemid() {
                return itemid;
            }

            public String getListorder() {
                return listorder;
            }

            public String getUserid() {
                return userid;
            }

            public String getTypeid() {
                return typeid;
            }

            public String getTitle() {
                return title;
            }

            public String getStyle() {
                return style;
            }

            public String getUrl() {
                return url;
            }

            public String getNote() {
                return note;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getAdddate() {
                return adddate;
            }
        }
    }
}
