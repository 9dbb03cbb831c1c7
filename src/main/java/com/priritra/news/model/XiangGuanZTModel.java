/*
 * Holds a decoded special-topic response as a tree: an outer status and info and one DataEntity.
 * Beneath that are a single SpecialEntity describing the topic and a list of TypeEntity groups,
 * each with its own list of NewslistEntity entries. Reading an entry follows that path, for
 * instance getData().getType().get(i).getNewslist().get(j), and every step can yield null, so each
 * level needs a check before the next call. No class here validates, converts or copies what it
 * stores; setters assign and getters return the same references.
 */
package com.priritra.news.model;

import java.util.List;

/**
 * 专题相关推荐
 * */
public class XiangGuanZTModel {
	/**
	 * Primitive, so it reads 0 when never set, whereas the status field inside SpecialEntity is a
	 * nullable String.
	 */
	private int status;
	private String info;

	/**
	 * A single DataEntity rather than a list, unlike the data field in XiangGuanModel.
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

	/**
	 * Returns the stored reference, or null if setData never ran.
	 */
	public DataEntity getData() {
		return data;
	}

	/**
	 * Pairs the topic's description with its grouped entry lists; the two fields are independent,
	 * so either may be set while the other is null.
	 */
	public static class DataEntity {
		/**
		 * Groups stay in the order the list was given; nothing here sorts them by listorder.
		 */
		private List<TypeEntity> type;

		private SpecialEntity special;

		public void setSpecial(SpecialEntity special) {
			this.special = special;
		}

		public void setType(List<TypeEntity> type) {
			this.type = type;
		}

		/**
		 * Returns the single topic record, or null when none was stored.
		 */
		public SpecialEntity getSpecial() {
			return special;
		}

		public List<TypeEntity> getType() {
			return type;
		}

		/**
		 * Describes the topic itself. All fields are Strings, including sdate and edate, so
		 * comparing or formatting those dates needs parsing by the caller.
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
			 * Held as a single String, not a list; any splitting into individual values is left to
			 * the caller.
			 */
			private String items;
			private String banner;
			private String seo_title;
			private String thumb;
			private String tag;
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
			 * Start and end dates as raw text in whatever format was stored, so ordering them as
			 * strings is only correct if both share a fixed-width layout.
			 */
			private String sdate;
			private String edate;
			/**
			 * The body text as one String, possibly long, kept unchanged.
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
				// Returns the body exactly as stored, or null when setContent never ran.
				return content;
			}
		}

		/**
		 * One group of entries within the topic, named by typename and identified by typeid, with
		 * its entries in newslist.
		 */
		public static class TypeEntity {
			private String style;
			private String item;
			private String cache;
			private String typeid;
			/**
			 * An ordering key kept as text. Comparing strings puts "10" before "9", so numeric
			 * ordering requires Integer.parseInt, which throws NumberFormatException on empty or
			 * non-numeric text.
			 */
			private String listorder;
			private String typename;

			/**
			 * Null until set; an empty list and a null list are different cases for callers
			 * iterating it.
			 */
			private List<NewslistEntity> newslist;

			public void setStyle(String style) {
				this.style = style;
			}

			public void setItem(String item) {
				this.item = item;
			}

			public void setCache(String cache) {
				this.cache = cache;
			}

			public void setTypeid(String typeid) {
				this.typeid = typeid;
			}

			public void setListorder(String listorder) {
				this.listorder = listorder;
			}

			public void setTypename(String typename) {
				this.typename = typename;
			}

			/**
			 * Stores the list reference as passed, so the group and the caller share one list
			 * object.
			 */
			public void setNewslist(List<NewslistEntity> newslist) {
				this.newslist = newslist;
			}

			public String getStyle() {
				return style;
			}

			public String getItem() {
				return item;
			}

			public String getCache() {
				return cache;
			}

			public String getTypeid() {
				return typeid;
			}

			public String getListorder() {
				return listorder;
			}

			public String getTypename() {
				return typename;
			}

			/**
			 * Returns the list itself, so changes to it are visible through this TypeEntity.
			 */
			public List<NewslistEntity> getNewslist() {
				return newslist;
			}

			/**
			 * One entry in a group, carrying itemid and a separate newsid plus specialid and
			 * typeid, all as Strings. The class does not check that specialid or typeid match the
			 * SpecialEntity or TypeEntity that contain it.
			 */
			public static class NewslistEntity {
				private String itemid;
				private String specialid;
				private String typeid;
				private String level;
				private String title;
				private String style;
				private String introduce;
				private String thumb;
				private String username;
				private String addtime;
				private String editor;
				private String edittime;
				private String ip;
				private String linkurl;
				private String note;
				/**
				 * Distinct from itemid; the two are kept side by side, and neither is derived from
				 * the other here.
				 */
				private String newsid;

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

				public void setNewsid(String newsid) {
					this.newsid = newsid;
				}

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

				/**
				 * Last accessor; returns null when setNewsid never ran.
				 */
				public String getNewsid() {
					return newsid;
				}
			}
		}
	}
}
