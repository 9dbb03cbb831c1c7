/*
 * The response model that SpecialChildFragment.rload fills from a page's JSON with Gson: a status
 * and info at the top, then data with paging details, an int info and the item list. rload reads
 * only data.items and copies each entry into its own list, so both data and items must be present
 * in the response. The fragment keeps its own page counter instead of using pages. Fields absent
 * from the JSON stay at 0 or null, since nothing here sets defaults.
 */
package com.priritra.news.model;

import java.util.List;

public class NewsListModel {

    private int status;
    private String info;
    /**
     * Dereferenced by rload without a check, so a response lacking data cannot be loaded.
     */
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
    public static class DataEntity {
        /**
         * Not read by SpecialChildFragment, which tracks the page number in its own field.
         */
        private PagesEntity pages;
        private int info;
        /**
         * rload walks this list by index and adds each entry to its accumulated list; an empty
         * list adds nothing and the view is still rebound.
         */
        private List<ItemsEntity> items;
        public void setPages(PagesEntity pages) {
            this.pages = pages;
        }
        public void setInfo(int info) {
            this.info = info;
        }
        public void setItems(List<ItemsEntity> items) {
            this.items = items;
        }
        public PagesEntity getPages() {
            return pages;
        }
        public int getInfo() {
            return info;
        }
        public List<ItemsEntity> getItems() {
            return items;
        }
        /**
         * Paging values as stored: total is a String while the other three are ints.
         */
        public static class PagesEntity {
            private String total;
            private int curr_page;
            private int pagesize;
            private int total_page;
            public void setTotal(String total) {
                this.total = total;
            }
            public void setCurr_page(int curr_page) {
                this.curr_page = curr_page;
            }
            public void setPagesize(int pagesize) {
                this.pagesize = pagesize;
            }
            public void setTotal_page(int total_page) {
                this.total_page = total_page;
            }
            public String getTotal() {
                return total;
            }
            public int getCurr_page() {
                return curr_page;
            }
            public int getPagesize() {
                return pagesize;
            }
            public int getTotal_page() {
                return total_page;
            }
        }
        /**
         * One item as handed to SpecialAdapter; all twelve fields are strings and none is checked
         * or parsed here.
         */
        public static class ItemsEntity {
            private String itemid;
            private String author;
            /**
             * A string, so a numeric comparison with a category id needs parsing.
             */
            private String catid;
            private String areaid;
            private String thumb;
            private String level;
            private String title;
            private String introduce;
            /**
             * Kept as raw text; nothing in this class turns it into a date.
             */
            private String addtime;
            private String edittime;
            private String linkurl;
            /**
             * Declared last, with its getter and setter placed after the other accessors; by field
             * name it maps to the key editor like the rest.
             */
            private String editor;

            public void setItemid(String itemid) {
                this.itemid = itemid;
            }
            public void setAuthor(String author) {
                this.author = author;
            }
            public void setCatid(String catid) {
                this.catid = catid;
            }
            public void setAreaid(String areaid) {
                this.areaid = areaid;
            }
            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
            public void setLevel(String level) {
                this.level = level;
            }
            public void setTitle(String title) {
                this.title = title;
            }
            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }
            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
            public void setEdittime(String edittime) {
                this.edittime = edittime;
            }
            public void setLinkurl(String linkurl) {
                this.linkurl = linkurl;
            }
            public String getItemid() {
                return itemid;
            }
            public String getAuthor() {
                return author;
            }
            public String getCatid() {
                return catid;
            }
            public String getAreaid() {
                return areaid;
            }
            public String getThumb() {
                return thumb;
            }
            public String getLevel() {
                return level;
            }
            public String getTitle() {
                return title;
            }
            public String getIntroduce() {
                return introduce;
            }
            public String getAddtime() {
                return addtime;
            }
            public String getEdittime() {
                return edittime;
            }
            public String getLinkurl() {
                return linkurl;
            }

            /**
             * Returns null when the response had no editor value.
             */
            public String getEditor() {
                return editor;
            }

            public void setEditor(String editor) {
                this.editor = editor;
            }
        }
    }
}
