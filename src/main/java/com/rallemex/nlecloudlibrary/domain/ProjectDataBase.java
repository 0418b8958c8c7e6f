/*
 * Holds one project's record as a mutable bean: its id fields, name, tag, authorization code and
 * brief, the linked gateway id with an online flag, and creation metadata. Values pass through the
 * accessors unchanged.
 */
package com.rallemex.nlecloudlibrary.domain;

public  class ProjectDataBase  extends ValueObject {
    /**
     * Boxed Integer fields default to null until set, so unboxing them before assignment throws
     * NullPointerException.
     */
    private Integer  ProjectIs;
    private Integer  GatewayId;
	/**
	 * 项目名称
	 */
    private String  ProjectName;
	/**
	 * 项目标签
	 */
    private String  ProjectTag;
	/**
	 * 授权码
	 */
    private String  AuthorizationCode;
	/**
	 * 项目备注
	 */
    private String  ProjectBrief;
	/**
	 * 网关状态
	 */
    private boolean  GatewayOnline;
	/**
	 * 创建时间
	 */
    private String  CreateDate;
	/**
	 * 创建用户ID
	 */
    private String  RegUserId;

	public Integer getProjectIs() {
		return ProjectIs;
	}

	public void setProjectIs(Integer projectIs) {
		ProjectIs = projectIs;
	}

	public Integer getGatewayId() {
		return GatewayId;
	}

	public void setGatewayId(Integer gatewayId) {
		GatewayId = gatewayId;
	}

	public String getProjectName() {
		return ProjectName;
	}

	public void setProjectName(String projectName) {
		ProjectName = projectName;
	}

	public String getProjectTag() {
		return ProjectTag;
	}

	public void setProjectTag(String projectTag) {
		ProjectTag = projectTag;
	}

	public String getAuthorizationCode() {
		return AuthorizationCode;
	}

	public void setAuthorizationCode(String authorizationCode) {
		AuthorizationCode = authorizationCode;
	}

	public String getProjectBrief() {
		return ProjectBrief;
	}

	public void setProjectBrief(String projectBrief) {
		ProjectBrief = projectBrief;
	}

	/**
	 * GatewayOnline is a primitive boolean, so a freshly constructed object reports false until
	 * setGatewayOnline(true) is called.
	 */
	public boolean isGatewayOnline() {
		return GatewayOnline;
	}

	public void setGatewayOnline(boolean gatewayOnline) {
		GatewayOnline = gatewayOnline;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	/**
	 * CreateDate is a plain string; no date format is enforced here.
	 */
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public String getRegUserId() {
		return RegUserId;
	}

	public void setRegUserId(String regUserId) {
		RegUserId = regUserId;
	}
    
}
