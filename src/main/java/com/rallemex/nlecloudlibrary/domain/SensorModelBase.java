/*
 * Describes one sensor's configuration as a mutable bean: ids tying it to a gateway, name,
 * protocol type, PidOrChannelId, numeric data type and unit, a value range and precision, and
 * creation metadata. GatewaySensorActuator holds lists of these for its Modbus and Zigbee sensors.
 */
package com.rallemex.nlecloudlibrary.domain;

public  class SensorModelBase  extends ValueObject {
	/**
	 * 传感器ID
	 */
    private Integer  SencorId;
	/**
	 * 网关ID
	 */
    private Integer  GatewayId;
	/**
	 * 传感器名称
	 */
   private String  SensorName;
	/**
	 * 协议类型
	 */
   private Integer  ProtocolType;
	/**
	 * PidOrChannelId
	 */
   private String  PidOrChannelId;
	/**
	 * 数据类型
	 */
   private Integer  DataType;

    /**
     * 单位
     */
   private String  Unit;
	/**
	 * 最大值
	 */
   private Double  MaxRangle;
	/**
	 * 最小值
	 */
   private Double  MinRangle;
	/**
	 * 精度
	 */
   private Integer  Precision;
	/**
	 * 创建时间
	 */
   private String  CreateDate;
	/**
	 * 创建用户ID
	 */
   private String  RegUserId;

	/**
	 * The id field and its accessors use the SencorId spelling, so the accessor names are
	 * getSencorId and setSencorId, not getSensorId.
	 */
	public Integer getSencorId() {
		return SencorId;
	}

	public void setSencorId(Integer sencorId) {
		SencorId = sencorId;
	}

	public Integer getGatewayId() {
		return GatewayId;
	}

	public void setGatewayId(Integer gatewayId) {
		GatewayId = gatewayId;
	}

	public String getSensorName() {
		return SensorName;
	}

	public void setSensorName(String sensorName) {
		SensorName = sensorName;
	}

	public Integer getProtocolType() {
		return ProtocolType;
	}

	public void setProtocolType(Integer protocolType) {
		ProtocolType = protocolType;
	}

	public String getPidOrChannelId() {
		return PidOrChannelId;
	}

	public void setPidOrChannelId(String pidOrChannelId) {
		PidOrChannelId = pidOrChannelId;
	}

	public Integer getDataType() {
		return DataType;
	}

	public void setDataType(Integer dataType) {
		DataType = dataType;
	}

	public String getUnit() {
		return Unit;
	}

	public void setUnit(String unit) {
		Unit = unit;
	}

	/**
	 * MaxRangle and MinRangle are independent boxed Double values; no setter checks that the
	 * minimum is at most the maximum, and either may be null.
	 */
	public Double getMaxRangle() {
		return MaxRangle;
	}

	public void setMaxRangle(Double maxRangle) {
		MaxRangle = maxRangle;
	}

	public Double getMinRangle() {
		return MinRangle;
	}

	public void setMinRangle(Double minRangle) {
		MinRangle = minRangle;
	}

	/**
	 * Precision is a boxed Integer kept as set, with no range check, and null until assigned.
	 */
	public Integer getPrecision() {
		return Precision;
	}

	public void setPrecision(Integer precision) {
		Precision = precision;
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
