/*
 * Holds one paged response as a tree of mutable objects. The outer class carries an int status, an
 * info string and a DataEntity, and that DataEntity carries a PagesEntity and a list of
 * ItemsEntity records. Every member is a plain field with a setter that stores the given value
 * unchanged and a getter that returns it, so no value is checked, converted or derived. No call
 * order is required, but a getter read before its setter returns the field default: 0 for the int
 * fields and null for strings, lists and nested objects.
 */
package com.priritra.news.model;

import java.util.List;

/**
 * 类描述：评论列表
 */
public class PingLunListModel {

    /**
     * Because this is an int, it reads 0 both when it was never set and when it was set to 0, so
     * callers cannot tell the two apart. It is also a separate field from the String status inside
     * ItemsEntity, and nothing links the two values.
     */
    private int status;
    private String info;
    /**
     * Null until setData runs, so a chain such as getData().getItems() throws NullPointerException
     * on a model whose data was never set and must be guarded by the caller.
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

    /**
     * Being a static nested class, it can be built as new PingLunListModel.DataEntity() without an
     * outer instance. It has the implicit no-argument constructor because none is declared.
     */
    public static class DataEntity {

        private PagesEntity pages;
        /**
         * The list reference is kept exactly as given, with no copy. Changes made through the
         * caller's list or through the list returned by getItems show up in both places, and the
         * element order is whatever the caller supplied.
         */
        private List<ItemsEntity> items;

        public void setPages(PagesEntity pages) {
            this.pages = pages;
        }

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
         * Mixes types: total is a String while the three page counters are ints, so comparing
         * total with them needs parsing first, and a missing counter cannot be told apart from an
         * explicit 0.
         */
        public static class PagesEntity {

            /**
             * Stored as text. Integer.parseInt(getTotal()) throws NumberFormatException when the
             * value is null, empty or anything other than an optional sign followed by digits, so
             * callers must handle that case.
             */
            private String total;
            /**
             * Nothing here ties curr_page to total_page or pagesize. A combination such as
             * curr_page 5 with total_page 3 is stored and returned as is, so any range check is
             * left to the caller.
             */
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
         * Every field is a String, including fields whose names suggest counts or times, such as
         * agree, against, addtime and replytime. Any numeric or date use therefore needs parsing
         * by the caller.
         */
        public static class ItemsEntity {

            /**
             * itemid, item_mid and item_id are three independent fields. No setter copies one into
             * another, so each must be set on its own.
             */
            private String itemid;
            private String item_mid;
            private String item_id;
            private String item_title;
            private String item_linkurl;
            private String item_username;
            private String star;
            private String content;
            private String qid;
            private String quotation;
            private String username;
            private String hidden;
            private String addtime;
            private String reply;
            private String editor;
            private String replyer;
            private String replytime;
            private String ip;
            private String agree;
            private String against;
            private String quote;
            private String status;
            private String adddate;
            private String replydate;

            /**
             * Like every setter in this class, it accepts null or an empty string and overwrites
             * the previous value without any check.
             */
            public void setItemid(String itemid) {
                this.itemid = itemid;
            }

            public void setItem_mid(String item_mid) {
                this.item_mid = item_mid;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public void setItem_title(String item_title) {
                this.item_title = item_title;
            }

            public void setItem_linkurl(String item_linkurl) {
                this.item_linkurl = item_linkurl;
            }

            public void setItem_username(String item_username) {
                this.item_username = item_username;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setQid(String qid) {
                this.qid = qid;
            }

            public void setQuotation(String quotation) {
                this.quotation = quotation;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setHidden(String hidden) {
                this.hidden = hidden;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setReply(String reply) {
                this.reply = reply;
            }

            public void setEditor(String editor) {
                this.editor = editor;
            }

            public void setReplyer(String replyer) {
                this.replyer = replyer;
            }

            public void setReplytime(String replytime) {
                this.replytime = replytime;
            }

            public void setAgree(String agree) {
                this.agree = agree;
            }

            public void setAgainst(String against) {
                this.against = against;
            }

            public void setQuote(String quote) {
                this.quote = quote;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setAdddate(String adddate) {
                this.adddate = adddate;
            }

            public void setReplydate(String replydate) {
                this.replydate = replydate;
            }

            public String getItemid() {
                return itemid;
            }

            public String getItem_mid() {
                return item_mid;
            }

            public String getItem_id() {
                return item_id;
            }

            public String getItem_title() {
                return item_title;
            }

            public String getItem_linkurl() {
                return item_linkurl;
            }

            public String getItem_username() {
                return item_username;
            }

            public String getStar() {
                return star;
            }

            public String getContent() {
                return content;
            }

            public String getQid() {
                return qid;
            }

            public String getQuotation() {
                return quotation;
            }

            public String getUsername() {
                return username;
            }

            public String getHidden() {
                return hidden;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getReply() {
                return reply;
            }

            public String getEditor() {
                return editor;
            }

            public String getReplyer() {
                return replyer;
            }

            public String getReplytime() {
                return replytime;
            }

            public String getAgree() {
                return agree;
            }

            public String getAgainst() {
                return against;
            }

            public String getQuote() {
                return quote;
            }

            public String getIp() {
                return ip;
            }

            public String getStatus() {
                return status;
            }

            public String getAdddate() {
                return adddate;
            }

            public String getReplydate() {
                return replydate;
            }
        }
    }
}
