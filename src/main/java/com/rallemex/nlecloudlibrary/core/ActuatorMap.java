/*
 * A plain holder filled by Gson; the boxed Integers stay null when a reply leaves a key out.
 */
package com.rallemex.nlecloudlibrary.core;

import com.rallemex.nlecloudlibrary.domain.ValueObject;

/**
 * One actuator's id and its state, as the server lists them for several actuators.
 */
public class ActuatorMap extends ValueObject {

    /**
     * The field names match the JSON keys ActuatorId and State exactly, which is how default Gson
     * finds them.
     */
    private Integer ActuatorId;

    private Integer State;

    public Integer getActuatorId() {
        return ActuatorId;
    }

    public void setActuatorId(Integer actuatorId) {
        this.ActuatorId = actuatorId;
    }

    public Integer getState() {
        return State;
    }

    public void setState(Integer state) {
        this.State = state;
    }
}
