/*
 * A data holder with the same outer shape as NewsListModel: status, info and data, where data
 * holds pages, an int info and a list of items. Each class only stores and returns values; none
 * checks or converts them. Read the way SpecialChildFragment reads NewsListModel with Gson, each
 * field would take the JSON key of the same name, with missing ints left at 0 and missing objects
 * and strings at null. ItemsEntity is much wider than the NewsListModel item and keeps every value
 * as a string.
 */
package com.priritra.news.model;

import java.util.List;

public class HangYeModel {

    /**
     * Zero unless set; the class puts no range on it.
     */
    private int status;
    /**
     * The outer info is a String, while DataEntity.info is an int; the same name carries different
     * types at the two levels.
     */
    private String info;
    private DataEntity data;
    public void setStatus(int status) {
        this.status = status;
    }
    public void setInfo(String info) {
        this.info = info;
    }
    /**
     * Accepts null; getData then returns null, so callers that reach into data must check for it.
     */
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
     * Groups paging details, a numeric info value and the item list under data.
     */
    public static class DataEntity {
        private PagesEntity pages;
        /**
         * An int, unlike the outer info field; an unset value reads as 0.
         */
        private int info;
        /**
         * getItems returns this same list object, so changes a caller makes to it show up in the
         * model.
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
         * Paging counts as stored: total is a String while curr_page, pagesize and total_page are
         * ints, so comparing total with the others needs parsing first.
         */
        public static class PagesEntity {
            /**
             * Kept as text; nothing here checks that it holds digits.
             */
            private String total;
            /**
             * The underscores stay in the field name, so a JSON mapping by field name uses
             * curr_page and total_page as keys.
             */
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
         * One entry per item with 33 string fields; numbers, ids and times all stay strings, and
         * nothing here parses them.
         */
        public static class ItemsEntity {
            /**
             * itemid, catid and areaid are strings; numeric use needs parsing, as barId does with
             * Integer.valueOf for a category's catid, and a non-numeric value would throw there.
             */
            private String itemid;
            private String catid;
            private String areaid;
            private String level;
            /**
             * title, subtitle and introduce are stored as given; no trimming or length limit is
             * applied.
             */
            private String title;
            private String style;
            private String fee;
            private String subtitle;
            private String introduce;
            private String tag;
            private String keyword;
            private String pptword;
            private String author;
            private String copyfrom;
            private String fromurl;
            private String voteid;
            /**
             * hits is a String, so comparing or summing hit counts needs parsing first.
             */
            private String hits;
            private String thumb;
            private String username;
            /**
             * addtime and edittime sit beside adddate and editdate further down; all four are
             * plain strings and are never converted here.
             */
            private String addtime;
            private String editor;
            private String edittime;
            private String ip;
            private String template;
            private String status;
            /**
             * A string, not a boolean, so any test of it compares text.
             */
            private String islink;
            private String linkurl;
            private String filepath;
            private String note;
            private String brand;
            private String industry;
            private String adddate;
            private String editdate;
            /**
             * Setters take any value, null included, and overwrite the field unchecked.
             */
            public void setItemid(String itemid) {
                this.itemid = itemid;
            }
            public void setCatid(String catid) {
                this.catid = catid;
            }
            public void setAreaid(String areaid) {
                this.areaid = areaid;
            }
            public void setLevel(String level) {
                this.level = level;
            }
            public void setTitle(String title) {
                this.title = title;
            }
            public void setStyle(String style) {
                this.style = style;
            }
            public void setFee(String fee) {
                this.fee = fee;
            }
            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }
            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }
            public void setTag(String tag) {
                this.tag = tag;
            }
            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }
            public void setPptword(String pptword) {
                this.pptword = pptword;
            }
            public void setAuthor(String author) {
                this.author = author;
            }
            public void setCopyfrom(String copyfrom) {
                this.copyfrom = copyfrom;
            }
            public void setFromurl(String fromurl) {
                this.fromurl = fromurl;
            }
            public void setVoteid(String voteid) {
                this.voteid = voteid;
            }
            public void setHits(String hits) {
                this.hits = hits;
            }
            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
            public void setUsername(String username) {
                this.username = username;
            }
            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
            public void setEditor(String editor) {
                this.editor = editor;
            }
            public void setEdittime(String edittime) {
                this.edittime = edittime;
            }
            public void setIp(String ip) {
                this.ip = ip;
            }
            public void setTemplate(String template) {
                this.template = template;
            }
            public void setStatus(String status) {
                this.status = status;
            }
            public void setIslink(String islink) {
                this.islink = islink;
            }
            public void setLinkurl(String linkurl) {
                this.linkurl = linkurl;
            }
            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }
            public void setNote(String note) {
                this.note = note;
            }
            public void setBrand(String brand) {
                this.brand = brand;
            }
            public void setIndustry(String industry) {
                this.industry = industry;
            }
            public void setAdddate(String adddate) {
                this.adddate = adddate;
            }
            public void setEditdate(String editdate) {
                this.editdate = editdate;
            }
            /**
             * Getters return the stored strings unchanged, and a field never set returns null.
             */
            public String getItemid() {
                return itemid;
            }
            public String getCatid() {
                return catid;
            }
            public String getAreaid() {
                return areaid;
            }
            public String getLevel() {
                return level;
            }
            public String getTitle() {
                return title;
            }
            public String getStyle() {
                return style;
            }
            public String getFee() {
                return fee;
            }
            public String getSubtitle() {
                return subtitle;
            }
            public String getIntroduce() {
                return introduce;
            }
            public String getTag() {
                return tag;
            }
            public String getKeyword() {
                return keyword;
            }
            public String getPptword() {
                return pptword;
            }
            public String getAuthor() {
                return author;
            }
            public String getCopyfrom() {
                return copyfrom;
            }
            public String getFromurl() {
                return fromurl;
            }
            public String getVoteid() {
                return voteid;
            }
            public String getHits() {
                return hits;
            }
            public String getThumb() {
                return thumb;
            }
            public String getUsername() {
                return username;
            }
            public String getAddtime() {
                return addtime;
            }
            public String getEditor() {
                return editor;
            }
            public String getEdittime() {
                return edittime;
            }
            public String getIp() {
                return ip;
            }
            public String getTemplate() {
                return template;
            }
            public String getStatus() {
                return status;
            }
            public String getIslink() {
                return islink;
            }
            public String getLinkurl() {
                return linkurl;
            }
            public String getFilepath() {
                return filepath;
            }
            public String getNote() {
                return note;
            }
            public String getBrand() {
                return brand;
            }
            public String getIndustry() {
                return industry;
            }
            public String getAdddate() {
                return adddate;
            }
            public String getEditdate() {
                // The last accessor; setters come first in this class and getters follow, an order
                // with no effect on behavior.
                return editdate;
            }
        }
    }
}
