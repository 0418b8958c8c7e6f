/*
 * Carries one actuator's record as a mutable bean: ids linking it to a gateway, protocol and relay
 * settings, an enabled flag and creation metadata, each stored and returned unchanged by its
 * getter and setter pair.
 */
package com.rallemex.nlecloudlibrary.domain;

public  class ActuatorDataBase  extends ValueObject {
    /**
     * Boxed Integer ids start as null until set, so unboxing a getter result into an int before
     * its setter has run throws NullPointerException.
     */
    private Integer  ActuatorId;
 
    private Integer  GatewayId;
    private Integer  ProtocolType;
    /**
	 * 执行器名称
	 */
    private String  ActuatorName;
	/**
	 * PidOrChannelId
	 */
    private String  PidOrChannelId;
	/**
	 * 继电器类型
	 */
    private Integer  RelayType;
	/**
	 * 路数
	 */
    private Integer  RoadNum;
	/**
	 * 是否启用
	 */
    private boolean  IsOpen;
	/**
	 * 创建时间
	 */
    private String  CreateDate;
	/**
	 * 用户ID
	 */
    private String  RegUserId;

	public Integer getActuatorId() {
		return ActuatorId;
	}

	public void setActuatorId(Integer actuatorId) {
		// Assigns without this. because the capitalised field name differs from the lowercase
		// parameter; renaming the parameter to match the field would make it assign to itself.
		ActuatorId = actuatorId;
	}

	public Integer getGatewayId() {
		return GatewayId;
	}

	public void setGatewayId(Integer gatewayId) {
		GatewayId = gatewayId;
	}

	public Integer getProtocolType() {
		return ProtocolType;
	}

	public void setProtocolType(Integer protocolType) {
		ProtocolType = protocolType;
	}

	public String getActuatorName() {
		return ActuatorName;
	}

	public void setActuatorName(String actuatorName) {
		ActuatorName = actuatorName;
	}

	public String getPidOrChannelId() {
		return PidOrChannelId;
	}

	public void setPidOrChannelId(String pidOrChannelId) {
		PidOrChannelId = pidOrChannelId;
	}

	public Integer getRelayType() {
		return RelayType;
	}

	public void setRelayType(Integer relayType) {
		RelayType = relayType;
	}

	public Integer getRoadNum() {
		return RoadNum;
	}

	public void setRoadNum(Integer roadNum) {
		RoadNum = roadNum;
	}

	/**
	 * IsOpen is a primitive boolean, so an unset record reads false rather than null, and callers
	 * cannot tell an unset flag from a disabled one.
	 */
	public boolean isIsOpen() {
		return IsOpen;
	}

	public void setIsOpen(boolean isOpen) {
		IsOpen = isOpen;
	}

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
    
}
