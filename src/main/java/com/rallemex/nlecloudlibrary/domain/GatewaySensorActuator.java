/*
 * Bundles one GatewayData with four lists: Modbus and Zigbee sensor records of type
 * SensorModelBase, and Modbus and Zigbee actuator records of type ActuatorDataBase, each held
 * under its own getter and setter.
 */
package com.rallemex.nlecloudlibrary.domain;

import java.util.List;

public class GatewaySensorActuator extends ValueObject {
    /**
     * 网关对象
     */
    private GatewayData Gateway;

    /**
     * Modbus传感器
     */
    private List<SensorModelBase> ModbusSensors;

    /**
     * Zigbee传感器
     */
    private List<SensorModelBase> ZigbeeSensors;

    /**
     * Modbus执行器
     */
    private List<ActuatorDataBase> ModbusActuators;

    /**
     * Zigbee执行器
     */
    private List<ActuatorDataBase> ZigbeeActuators;

    public GatewayData getGateway() {
        return Gateway;
    }

    /**
     * Setting the gateway or any one list leaves the other fields untouched; an empty list and a
     * null list stay distinct.
     */
    public void setGateway(GatewayData gateway) {
        this.Gateway = gateway;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show up in this
     * object; each list is null until its setter runs.
     */
    public List<SensorModelBase> getModbusSensors() {
        return ModbusSensors;
    }

    public void setModbusSensors(List<SensorModelBase> modbusSensors) {
        ModbusSensors = modbusSensors;
    }

    public List<SensorModelBase> getZigbeeSensors() {
        return ZigbeeSensors;
    }

    public void setZigbeeSensors(List<SensorModelBase> zigbeeSensors) {
        ZigbeeSensors = zigbeeSensors;
    }

    public List<ActuatorDataBase> getModbusActuators() {
        return ModbusActuators;
    }

    public void setModbusActuators(List<ActuatorDataBase> modbusActuators) {
        ModbusActuators = modbusActuators;
    }

    public List<ActuatorDataBase> getZigbeeActuators() {
        return ZigbeeActuators;
    }

    public void setZigbeeActuators(List<ActuatorDataBase> zigbeeActuators) {
        ZigbeeActuators = zigbeeActuators;
    }

}
