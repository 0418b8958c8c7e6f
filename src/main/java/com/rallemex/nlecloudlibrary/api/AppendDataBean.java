/*
 * Holds the list of actuator states that a status reply carries in its AppendData.
 */
package com.rallemex.nlecloudlibrary.api;

import com.rallemex.nlecloudlibrary.core.ActuatorMap;
import com.rallemex.nlecloudlibrary.domain.ValueObject;

import java.util.List;

/**
 * The AppendData of getStatusintList: the states of the actuators asked for.
 */
public class AppendDataBean extends ValueObject {

    /**
     * The capitalised name matches the JSON key Actuators. HttpEngine's default Gson maps fields
     * by exact name, so renaming it leaves the list null.
     */
    private List<ActuatorMap> Actuators;

    public List<ActuatorMap> getActuators() {
        return Actuators;
    }

    public void setActuators(List<ActuatorMap> actuators) {
        this.Actuators = actuators;
    }
}
