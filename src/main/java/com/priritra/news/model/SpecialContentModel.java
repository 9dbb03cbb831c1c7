package com.priritra.news.model;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is the only way to create it, and
 * every field starts at its default.
 */
public class SpecialContentModel {

    /**
     * An int that reads 0 when never set. It is independent of the String status held in
     * SpecialEntity.
     */
    private int status;
    private String info;
    /**
     * Null until setData runs. Both getSpecial and getNewslist are reached through it, so callers
     * must check it first.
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
     * Holds two independent parts. Setting special leaves newslist untouched and vice versa, so
     * either can be null while the other is set.
     */
    public static class DataEntity {

        /**
         * A single object rather than a list. Replacing it with setSpecial drops the previous
         * reference.
         */
        private SpecialEntity special;
        /**
         * Carries its own paging and items. It is not a List itself, so callers reach the records
         * through getNewslist().getItems().
         */
        private NewslistEntity newslist;

        public void setSpecial(SpecialEntity special) {
            this.special = special;
        }

        public void setNewslist(NewslistEntity newslist) {
            this.newslist = newslist;
        }

        public SpecialEntity getSpecial() {
            return special;
        }

        public NewslistEntity getNewslist() {
            return newslist;
        }

        /**
         * Has the same twenty-eight String fields as SouSuoModel.DataEntity.ItemsEntity plus
         * content, but it is a separate type with no conversion between them, so an instance of
         * one cannot be passed where the other is expected.
         */
        public static class SpecialEntity {

            private String itemid;
            private String catid;
            private String areaid;
            private String level;
            private String title;
            private String introduce;
            private String pptword;
            /**
             * A plain String. It has nothing to do with NewslistEntity.items, which holds the List
             * of ItemsEntity records.
             */
            private String items;
            private String banner;
            private String seo_title;
            private String thumb;
            private String tag;
            /**
             * Text, and separate from the outer int status. Setting either leaves the other
             * unchanged.
             */
            private String status;
            private String editor;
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
             * sdate and edate are stored without any ordering or format check. An edate before
             * sdate is kept as given.
             */
            private String sdate;
            private String edate;
            /**
             * The one field this type has beyond the matching search record type. It is set only
             * through setContent and is null until then.
             */
            private String content;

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
             * Accepts null and overwrites any earlier content. The stored String is returned as is
             * by getContent.
             */
            public void setContent(String content) {
                this.content = content;
            }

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

            public String getContent() {
                return content;
            }
        }

        /**
         * Pairs paging values with a list of records. Nothing here checks that the list length
         * matches the paging values, so the two can disagree.
         */
        public static class NewslistEntity {

            private PagesEntity pages;
            /**
             * The list reference is kept as given, with no copy. Changes through the caller's list
             * or through getItems show in both places.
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
             * A separate type from the other PagesEntity classes even though the fields match
             * SouSuoModel's. All four values are Strings, so page arithmetic needs parsing by the
             * caller.
             */
            public static class PagesEntity {

                private String total;
                /**
                 * Integer.parseInt(getCurr_page()) yields 3 for "3" but throws
                 * NumberFormatException for null or "", so callers must guard before converting.
                 */
                private String curr_page;
                private String total_page;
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
             * Fifteen String fields, each with one setter and one getter. None is derived from
             * another or from the enclosing SpecialEntity.
             */
            public static class ItemsEntity {

                private String itemid;
                /**
                 * Stored independently of SpecialEntity.itemid. Nothing here checks that the two
                 * values match.
                 */
                private String specialid;
                private String typeid;
                private String level;
                private String title;
                /**
                 * Kept as opaque text. Nothing in this class reads or interprets it.
                 */
                private String style;
                private String introduce;
                private String thumb;
                private String username;
                private String addtime;
                private String editor;
                private String edittime;
                private String ip;
                /**
                 * A plain String. It is neither checked nor normalised as a link here.
                 */
                private String linkurl;
                private String note;

                /**
                 * Like every setter in this class, it accepts null and replaces the previous value
                 * without validation.
                 */
                public void setItemid(String itemid) {
                    this.itemid = itemid;
                }

                public void setSpecialid(String specialid) {
                    this.specialid = specialid;
                }

                public void setTypeid(String typeid) {
                    this.typeid = typeid;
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

                public void setIntroduce(String introduce) {
                    this.introduce = introduce;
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

                public void setLinkurl(String linkurl) {
                    this.linkurl = linkurl;
                }

                public void setNote(String note) {
                    this.note = note;
                }

                /**
                 * Returns null when setItemid was never called on this record.
                 */
                public String getItemid() {
                    return itemid;
                }

                public String getSpecialid() {
                    return specialid;
                }

                public String getTypeid() {
                    return typeid;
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

                public String getIntroduce() {
                    return introduce;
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

                public String getLinkurl() {
                    return linkurl;
                }

                public String getNote() {
                    return note;
                }
            }
        }
    }
}
