/*
 * Holds one decoded user response: an integer status, an info string and a nested DataEntity
 * carrying the account record. Both the outer object and the record are plain mutable holders with
 * only setters and getters, so no member checks, converts or copies anything. A caller reaches a
 * record field through getData() first and then one of the record getters, so a missing record has
 * to be handled before any of its values are read.
 */
package com.priritra.news.model;

/**
 * Has no constructor, so a new instance starts with status 0 and with info and data both null
 * until the setters run.
 */
public class UserData {
	/**
	 * The only primitive in this file, so it cannot be null, unlike every field of DataEntity; an
	 * unset status reads as 0 rather than as missing.
	 */
	private int status;
	private String info;

	/**
	 * A single record, not a list; it stays null when no record was set.
	 */
	private DataEntity data;

	public void setStatus(int status) {
		this.status = status;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	/**
	 * Stores the reference as given, so later changes made through that DataEntity are seen by
	 * this object too.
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

	/**
	 * Returns the stored reference itself; callers receive null when setData was never called or
	 * was called with null.
	 */
	public DataEntity getData() {
		return data;
	}

	/**
	 * Static nested, so it can be created without an outer UserData. Nearly every field is a
	 * String even where the name suggests a number, flag or time, such as credit, money,
	 * logintimes or regtime, so any arithmetic or comparison needs the caller to parse the text
	 * first.
	 */
	public static class DataEntity {
		private String userid;
		private String username;
		private String passport;
		/**
		 * Declared as Object, unlike its neighbours, so it may hold a value of any type; callers
		 * need an instanceof check before casting it.
		 */
		private Object company;
		private String password;
		private String payword;
		private String email;
		private String message;
		private String chat;
		private String sound;
		private String online;
		private String gender;
		/**
		 * Also Object, with the same caveat as company.
		 */
		private Object truename;
		private String mobile;
		private String msn;
		private String qq;
		private String ali;
		private String skype;
		private String department;
		private String career;
		private String admin;
		private String role;
		private String aid;
		private String groupid;
		private String regid;
		private String areaid;
		private String sms;
		/**
		 * Kept as text; comparing two such strings directly orders them by characters, so "9"
		 * sorts after "10".
		 */
		private String credit;
		private String money;
		private String locking;
		private String bank;
		private String account;
		private String edittime;
		private String regip;
		private String regtime;
		private String loginip;
		private String logintime;
		/**
		 * A count held as a String; Integer.parseInt on it throws NumberFormatException if the
		 * text is empty or not a number.
		 */
		private String logintimes;
		private String black;
		private String send;
		private String auth;
		private String authvalue;
		private String authtime;
		private String vemail;
		private String vmobile;
		private String vtruename;
		private String vbank;
		private String vcompany;
		private String vtrade;
		private String trade;
		private String support;
		private String inviter;
		private String biz_status;
		private String job_status;
		private String kefu;

		/**
		 * Each setter below only assigns its argument, accepting null and empty strings alike.
		 */
		public void setUserid(String userid) {
			this.userid = userid;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		public void setPassport(String passport) {
			this.passport = passport;
		}

		/**
		 * Takes any Object, so a String, a number, a collection or null all pass without
		 * complaint.
		 */
		public void setCompany(Object company) {
			this.company = company;
		}

		/**
		 * Stores the given text unchanged, with no transformation.
		 */
		public void setPassword(String password) {
			this.password = password;
		}

		public void setPayword(String payword) {
			this.payword = payword;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public void setChat(String chat) {
			this.chat = chat;
		}

		public void setSound(String sound) {
			this.sound = sound;
		}

		public void setOnline(String online) {
			this.online = online;
		}

		public void setGender(String gender) {
			this.gender = gender;
		}

		public void setTruename(Object truename) {
			this.truename = truename;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public void setMsn(String msn) {
			this.msn = msn;
		}

		public void setQq(String qq) {
			this.qq = qq;
		}

		public void setAli(String ali) {
			this.ali = ali;
		}

		public void setSkype(String skype) {
			this.skype = skype;
		}

		public void setDepartment(String department) {
			this.department = department;
		}

		public void setCareer(String career) {
			this.career = career;
		}

		public void setAdmin(String admin) {
			this.admin = admin;
		}

		public void setRole(String role) {
			this.role = role;
		}

		public void setAid(String aid) {
			this.aid = aid;
		}

		public void setGroupid(String groupid) {
			this.groupid = groupid;
		}

		public void setRegid(String regid) {
			this.regid = regid;
		}

		public void setAreaid(String areaid) {
			this.areaid = areaid;
		}

		public void setSms(String sms) {
			this.sms = sms;
		}

		public void setCredit(String credit) {
			this.credit = credit;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public void setLocking(String locking) {
			this.locking = locking;
		}

		public void setBank(String bank) {
			this.bank = bank;
		}

		public void setAccount(String account) {
			this.account = account;
		}

		public void setEdittime(String edittime) {
			this.edittime = edittime;
		}

		public void setRegip(String regip) {
			this.regip = regip;
		}

		public void setRegtime(String regtime) {
			this.regtime = regtime;
		}

		public void setLoginip(String loginip) {
			this.loginip = loginip;
		}

		public void setLogintime(String logintime) {
			this.logintime = logintime;
		}

		public void setLogintimes(String logintimes) {
			this.logintimes = logintimes;
		}

		public void setBlack(String black) {
			this.black = black;
		}

		public void setSend(String send) {
			this.send = send;
		}

		public void setAuth(String auth) {
			this.auth = auth;
		}

		public void setAuthvalue(String authvalue) {
			this.authvalue = authvalue;
		}

		public void setAuthtime(String authtime) {
			this.authtime = authtime;
		}

		public void setVemail(String vemail) {
			this.vemail = vemail;
		}

		public void setVmobile(String vmobile) {
			this.vmobile = vmobile;
		}

		public void setVtruename(String vtruename) {
			this.vtruename = vtruename;
		}

		public void setVbank(String vbank) {
			this.vbank = vbank;
		}

		public void setVcompany(String vcompany) {
			this.vcompany = vcompany;
		}

		public void setVtrade(String vtrade) {
			this.vtrade = vtrade;
		}

		public void setTrade(String trade) {
			this.trade = trade;
		}

		public void setSupport(String support) {
			this.support = support;
		}

		public void setInviter(String inviter) {
			this.inviter = inviter;
		}

		public void setBiz_status(String biz_status) {
			this.biz_status = biz_status;
		}

		public void setJob_status(String job_status) {
			this.job_status = job_status;
		}

		public void setKefu(String kefu) {
			this.kefu = kefu;
		}

		/**
		 * Each getter below returns the field as last set, or null if its setter never ran.
		 */
		public String getUserid() {
			return userid;
		}

		public String getUsername() {
			return username;
		}

		public String getPassport() {
			return passport;
		}

		/**
		 * Returns the untyped value stored by setCompany, so the caller decides how to interpret
		 * it.
		 */
		public Object getCompany() {
			return company;
		}

		public String getPassword() {
			return password;
		}

		public String getPayword() {
			return payword;
		}

		public String getEmail() {
			return email;
		}

		public String getMessage() {
			return message;
		}

		public String getChat() {
			return chat;
		}

		public String getSound() {
			return sound;
		}

		public String getOnline() {
			return online;
		}

		public String getGender() {
			return gender;
		}

		/**
		 * Returns the untyped value stored by setTruename, needing the same type check as
		 * getCompany.
		 */
		public Object getTruename() {
			return truename;
		}

		public String getMobile() {
			return mobile;
		}

		public String getMsn() {
			return msn;
		}

		public String getQq() {
			return qq;
		}

		public String getAli() {
			return ali;
		}

		public String getSkype() {
			return skype;
		}

		public String getDepartment() {
			return department;
		}

		public String getCareer() {
			return career;
		}

		public String getAdmin() {
			return admin;
		}

		public String getRole() {
			return role;
		}

		public String getAid() {
			return aid;
		}

		public String getGroupid() {
			return groupid;
		}

		public String getRegid() {
			return regid;
		}

		public String getAreaid() {
			return areaid;
		}

		public String getSms() {
			return sms;
		}

		public String getCredit() {
			return credit;
		}

		public String getMoney() {
			return money;
		}

		public String getLocking() {
			return locking;
		}

		public String getBank() {
			return bank;
		}

		public String getAccount() {
			return account;
		}

		public String getEdittime() {
			return edittime;
		}

		public String getRegip() {
			return regip;
		}

		public String getRegtime() {
			return regtime;
		}

		public String getLoginip() {
			return loginip;
		}

		public String getLogintime() {
			return logintime;
		}

		public String getLogintimes() {
			return logintimes;
		}

		public String getBlack() {
			return black;
		}

		public String getSend() {
			return send;
		}

		/**
		 * Returns the auth value exactly as set; nothing here derives it from other fields.
		 */
		public String getAuth() {
			return auth;
		}

		public String getAuthvalue() {
			return authvalue;
		}

		public String getAuthtime() {
			return authtime;
		}

		public String getVemail() {
			return vemail;
		}

		public String getVmobile() {
			return vmobile;
		}

		public String getVtruename() {
			return vtruename;
		}

		public String getVbank() {
			return vbank;
		}

		public String getVcompany() {
			return vcompany;
		}

		public String getVtrade() {
			return vtrade;
		}

		public String getTrade() {
			return trade;
		}

		public String getSupport() {
			return support;
		}

		public String getInviter() {
			return inviter;
		}

		public String getBiz_status() {
			return biz_status;
		}

		public String getJob_status() {
			return job_status;
		}

		/**
		 * A new field needs its own setter and getter written alongside these, following the same
		 * plain assign-and-return pattern.
		 */
		public String getKefu() {
			return kefu;
		}
	}
}
