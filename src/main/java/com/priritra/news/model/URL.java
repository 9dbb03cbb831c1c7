/*
 * Holds the request addresses the app uses, as string constants with no logic of their own. Two
 * kinds of template appear. Some contain %s slots for String.format, which fills them in the order
 * they appear. Others end in an open parameter such as page=, itemid=, userauth= or datatime=, so
 * a value is appended by concatenation. Some, such as CATEGORY_LIST, combine both:
 * String.format(CATEGORY_LIST, "5") + 2 ends in catid=5&order=addtime&page=2. The special-topic
 * constants point at a different host from the others.
 */
package com.priritra.news.model;

/**
 * Slot order differs between templates and must be matched exactly. PingLun_Send expects itemid,
 * userauth, star, content. PingLun_Del, ShouCang_Add and ShouCang_Del expect userauth then itemid.
 * SEARCH, TagXia, HangYeXia and DiQuXia expect a key then a page, and Login expects username then
 * password. Content_PingLun_List has one slot, with its page fixed at 1. String.format inserts
 * each argument verbatim, so nothing here escapes characters in the values.
 */
public class URL {

	// 首界面分类列表
	public static final String NewsClassURL = "http://news.newsportal.example/api/app/index.php?m=news&a=index";

	// 打开的内容分类url
	public static final String CATEGORY_LIST = "http://news.newsportal.example/api/app/index.php?m=news&a=list&catid=%s&order=addtime&page=";

	// 打开内容详情url
	public static final String CATEGORY_DETAIL = "http://news.newsportal.example/api/app/index.php?m=news&a=show&itemid=";

	// 相关推荐列表
	public static final String XiangGuan_List = "http://news.newsportal.example/api/app/index.php?m=news&a=showtag&itemid=";

	// 今日推送后台返回时间与相应数据
	public static final String TuiSongURL = "http://news.newsportal.example/api/app/index.php?m=news&a=putnews&datatime=";

	// 今日推送
	public static final String TODAY_LIST = "http://news.newsportal.example/api/app/index.php?m=news&a=today&page=";

	// 评论列表
	public static final String Content_PingLun_List = "http://news.newsportal.example/api/app/index.php?m=comment&itemid=%s&page=1";

	// 发送评论
	public static final String PingLun_Send = "http://news.newsportal.example/api/app/index.php?m=comment&itemid=%s&userauth=%s&a=save&star=%s&ip=203.0.113.36&content=%s";

	// 评论列表删除
	public static final String PingLun_Del = "http://news.newsportal.example/api/app/index.php?m=comment_list&a=delete&userauth=%s&itemid=%s";

	// 收藏列表
	public static final String ShouCang_LIST = "http://news.newsportal.example/api/app/index.php?m=favorite&userauth=";

	// 收藏添加
	public static final String ShouCang_Add = "http://news.newsportal.example/api/app/index.php?m=favorite&a=add&userauth=%s&itemid=%s";

	// 收藏删除
	public static final String ShouCang_Del = "http://news.newsportal.example/api/app/index.php?m=favorite&a=delete&userauth=%s&itemid=%s";

	// 评论列表
	public static final String PingLun_LIST = "http://news.newsportal.example/api/app/index.php?m=comment_list&a=list&userauth=";

	// 标签内容详情
	public static final String Tag = "http://news.newsportal.example/api/app/index.php?m=news&a=show_detail&itemid=";

	// 专题内容详情
	public static final String ZT_DETAIL = "http://www.newsportal.example/api/app/index.php?m=special&a=show&itemid=";

	// 专题首界面分类列表
	public static final String ZhuanTiClass = "http://www.newsportal.example/api/app/index.php?m=special&a=index";

	// 专题打开的内容分类url
	public static final String ZhuanTi_LIST = "http://www.newsportal.example/api/app/index.php?m=special&a=index&catid=%s&page=";

	// 专题相关推荐列表
	public static final String ZhuanTiXG_List = "http://www.newsportal.example/api/app/index.php?m=special&a=show&itemid=";

	// 搜索列表
	public static final String SEARCH = "http://news.newsportal.example/api/app/index.php?m=news&a=search&kw=%s&page=%s&pagesize=20&order=addtime";

	// 标签挨个连接的地址
	public static final String TagXia = "http://news.newsportal.example/api/app/index.php?m=news&a=tag&id=%s&page=%s";

	// 行业地下挨个操作的地址
	public static final String HangYeXia = "http://news.newsportal.example/api/app/index.php?m=news&a=hangye&id=%s&page=%s";	

	// 用户登录
	public static final String Login = "http://news.newsportal.example/api/app/index.php?m=member&a=login&username=%s&password=%s";

	// 地区地下挨个操作的地址
	public static final String DiQuXia = "http://news.newsportal.example/api/app/index.php?m=news&a=area&areaid=%s&page=%s";
}
