/*
 * Describes one gateway as a mutable bean: its id and group id, name, hardware identifier and tag,
 * polling and timeout intervals, creation metadata and a return URL. Every setter stores its
 * argument as given, with no validation or conversion.
 */
package com.rallemex.nlecloudlibrary.domain;

public class GatewayData extends ValueObject {
	       /**
	      * 网关ID
	      */
		  private Integer GatewayId;

		  /**
		      * 通讯组ID
		      */
		  private Integer GatewayGroupId;

		  /**
		      * 网关名称
		      */
		  private String GatewayName;

		  /**
		      * 硬件唯一标识
		      */
		  private String Mac;

		  /**
		      * 标签
		      */
		  private String GatewayTag;

		  /**
		      * 轮询间隔
		      */
		  private Integer PllingPeriod;

		  /**
		      * 超时间隔
		      */
		  private Integer TimeoutPeriod;

		  /**
		      * 创建时间
		      */
		  private String CreateDate;

		  /**
		      * 操作者
		      */
		  private String RegUserId;

		  /**
		   * Stored and returned as an unchecked string; nothing in this class builds or parses it.
		   */
		  private String ReturnUrl;

	public Integer getGatewayId() {
		return GatewayId;
	}

	public void setGatewayId(Integer gatewayId) {
		GatewayId = gatewayId;
	}

	public Integer getGatewayGroupId() {
		return GatewayGroupId;
	}

	public void setGatewayGroupId(Integer gatewayGroupId) {
		GatewayGroupId = gatewayGroupId;
	}

	public String getGatewayName() {
		return GatewayName;
	}

	public void setGatewayName(String gatewayName) {
		GatewayName = gatewayName;
	}

	public String getMac() {
		return Mac;
	}

	public void setMac(String mac) {
		Mac = mac;
	}

	public String getGatewayTag() {
		return GatewayTag;
	}

	public void setGatewayTag(String gatewayTag) {
		GatewayTag = gatewayTag;
	}

	/**
	 * The accessors keep the PllingPeriod spelling, so anything deriving property names from
	 * JavaBeans getters and setters sees pllingPeriod.
	 */
	public Integer getPllingPeriod() {
		return PllingPeriod;
	}

	/**
	 * Both periods are boxed Integer with no range check, so null, zero or negative values are
	 * kept exactly as set.
	 */
	public void setPllingPeriod(Integer pllingPeriod) {
		PllingPeriod = pllingPeriod;
	}

	public Integer getTimeoutPeriod() {
		return TimeoutPeriod;
	}

	public void setTimeoutPeriod(Integer timeoutPeriod) {
		TimeoutPeriod = timeoutPeriod;
	}

	/**
	 * CreateDate is held as a string, so no date parsing or format check happens here.
	 */
	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public String getRegUserId() {
		return RegUserId;
	}

	public void setRegUserId(String regUserId) {
		RegUserId = regUserId;
	}

	public String getReturnUrl() {
		return ReturnUrl;
	}

	public void setReturnUrl(String returnUrl) {
		ReturnUrl = returnUrl;
	}
}
