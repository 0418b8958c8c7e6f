/*
 * Represents one sensor reading together with the gateway and sensor it came from: ids, names, tag
 * and unit, the reading as a string with its data type, and creation time as both a date string
 * and a timestamp string. Each field is read and written through one getter and setter pair.
 */
package com.rallemex.nlecloudlibrary.domain;

public  class SensorDataModel  extends ValueObject {
    private Integer  SensorDataId;
    private Integer  GatewayId;
    private String  GatewayName;
    private Integer  SensorId;
    private String  SensorName;
    private String  SensorTag;
    private String  SensorUnit;
    /**
     * The reading is kept as a String, so numeric values must be parsed by the caller; the
     * DataType string here also differs in type from the Integer DataType in SensorModelBase.
     */
    private String  SensorData;
    private String  DataType;
    private String  CreateDate;
    private String  CreateDateTimestamp;

	public Integer getSensorDataId() {
		return SensorDataId;
	}

	public void setSensorDataId(Integer sensorDataId) {
		SensorDataId = sensorDataId;
	}

	public Integer getGatewayId() {
		return GatewayId;
	}

	public void setGatewayId(Integer gatewayId) {
		GatewayId = gatewayId;
	}

	public String getGatewayName() {
		return GatewayName;
	}

	public void setGatewayName(String gatewayName) {
		GatewayName = gatewayName;
	}

	public Integer getSensorId() {
		return SensorId;
	}

	public void setSensorId(Integer sensorId) {
		SensorId = sensorId;
	}

	public String getSensorName() {
		return SensorName;
	}

	public void setSensorName(String sensorName) {
		SensorName = sensorName;
	}

	public String getSensorTag() {
		return SensorTag;
	}

	public void setSensorTag(String sensorTag) {
		SensorTag = sensorTag;
	}

	public String getSensorUnit() {
		return SensorUnit;
	}

	public void setSensorUnit(String sensorUnit) {
		SensorUnit = sensorUnit;
	}

	public String getSensorData() {
		return SensorData;
	}

	public void setSensorData(String sensorData) {
		SensorData = sensorData;
	}

	public String getDataType() {
		return DataType;
	}

	public void setDataType(String dataType) {
		DataType = dataType;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	/**
	 * CreateDateTimestamp and CreateDate are set independently; nothing keeps the two in
	 * agreement.
	 */
	public String getCreateDateTimestamp() {
		return CreateDateTimestamp;
	}

	public void setCreateDateTimestamp(String createDateTimestamp) {
		CreateDateTimestamp = createDateTimestamp;
	}
}
