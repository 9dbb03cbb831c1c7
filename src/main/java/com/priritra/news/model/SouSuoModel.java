package com.priritra.news.model;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field starts
 * at its default.
 */
public class SouSuoModel {

    /**
     * The only int in the tree. Reading it before setStatus gives 0, the same as an explicit 0.
     */
    private int status;
    private String info;
    /**
     * Null until setData runs. Callers reaching pages or items through it must check it first.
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

        private PagesEntity pages;
        /**
         * The List is shared by reference with whoever called setItems. A null argument is kept as
         * null, not replaced with an empty list.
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
         * Unlike the int-based PagesEntity in the other list models, all four values here are
         * Strings, so arithmetic on them needs Integer.parseInt or similar by the caller.
         */
        public static class PagesEntity {

            private String total;
            /**
             * Integer.parseInt(getCurr_page()) yields 2 for "2" but throws NumberFormatException
             * for null, "" or "2.0", so a caller reading page numbers must handle that exception
             * or check the text first.
             */
            private String curr_page;
            private String total_page;
            /**
             * Not tied to total or total_page. For example, total "45" with pagesize "10" is
             * stored beside whatever total_page was set; nothing here computes or checks it.
             */
            private String pagesize;

            public void setTotal(String total) {
                this.total = total;
            }

            public void setCurr_page(String curr_page) {
                this.curr_page = curr_page;
            }

            public void setTotal_page(String total_page) {
                this.total_page = total_page;
            }

            public void setPagesize(String pagesize) {
                this.pagesize = pagesize;
            }

            public String getTotal() {
                return total;
            }

            public String getCurr_page() {
                return curr_page;
            }

            public String getTotal_page() {
                return total_page;
            }

            public String getPagesize() {
                return pagesize;
            }
        }

        /**
         * Twenty-eight String fields with one setter and one getter each. None of them is computed
         * from another.
         */
        public static class ItemsEntity {

            private String itemid;
            private String catid;
            private String areaid;
            private String level;
            private String title;
            private String introduce;
            private String pptword;
            /**
             * A single String, not a list. It is unrelated to DataEntity.items, which holds the
             * List of these records.
             */
            private String items;
            private String banner;
            private String seo_title;
            private String thumb;
            private String tag;
            /**
             * Text, and separate from the outer int status. Setting one never changes the other.
             */
            private String status;
            private String editor;
            /**
             * addtime and edittime are independent strings. Updating one does not touch the other,
             * and neither is parsed.
             */
            private String addtime;
            private String edittime;
            private String ip;
            private String linkurl;
            private String zhuban;
            private String chengban;
            private String zhanweitu;
            private String bmlink;
            private String guanzhong;
            private String zhjieshao;
            private String liangdian;
            private String zhanshang;
            /**
             * sdate and edate are stored without any ordering check. An edate earlier than sdate
             * is kept as given.
             */
            private String sdate;
            private String edate;

            /**
             * Like every setter in this class, it accepts null and overwrites the previous value
             * with no validation.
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

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setPptword(String pptword) {
                this.pptword = pptword;
            }

            public void setItems(String items) {
                this.items = items;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }

            public void setSeo_title(String seo_title) {
                this.seo_title = seo_title;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setEditor(String editor) {
                this.editor = editor;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setEdittime(String edittime) {
                this.edittime = edittime;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public void setLinkurl(String linkurl) {
                this.linkurl = linkurl;
            }

            public void setZhuban(String zhuban) {
                this.zhuban = zhuban;
            }

            public void setChengban(String chengban) {
                this.chengban = chengban;
            }

            public void setZhanweitu(String zhanweitu) {
                this.zhanweitu = zhanweitu;
            }

            public void setBmlink(String bmlink) {
                this.bmlink = bmlink;
            }

            public void setGuanzhong(String guanzhong) {
                this.guanzhong = guanzhong;
            }

            public void setZhjieshao(String zhjieshao) {
                this.zhjieshao = zhjieshao;
            }

            public void setLiangdian(String liangdian) {
                this.liangdian = liangdian;
            }

            public void setZhanshang(String zhanshang) {
                this.zhanshang = zhanshang;
            }

            public void setSdate(String sdate) {
                this.sdate = sdate;
            }

            public void setEdate(String edate) {
                this.edate = edate;
            }

            /**
             * Returns null when setItemid was never called.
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

            public String getIntroduce() {
                return introduce;
            }

            public String getPptword() {
                return pptword;
            }

            /**
             * Returns the String field items, so callers expecting a list must look at
             * DataEntity.getItems instead.
             */
            public String getItems() {
                return items;
            }

            public String getBanner() {
                return banner;
            }

            public String getSeo_title() {
                return seo_title;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTag() {
                return tag;
            }

            public String getStatus() {
                return status;
            }

            public String getEditor() {
                return editor;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getEdittime() {
                return edittime;
            }

            public String getIp() {
                return ip;
            }

            public String getLinkurl() {
                return linkurl;
            }

            public String getZhuban() {
                return zhuban;
            }

            public String getChengban() {
                return chengban;
            }

            public String getZhanweitu() {
                return zhanweitu;
            }

            public String getBmlink() {
                return bmlink;
            }

            public String getGuanzhong() {
                return guanzhong;
            }

            public String getZhjieshao() {
                return zhjieshao;
            }

            public String getLiangdian() {
                return liangdian;
            }

            public String getZhanshang() {
                return zhanshang;
            }

            public String getSdate() {
                return sdate;
            }

            public String getEdate() {
                return edate;
            }
        }
    }
}
