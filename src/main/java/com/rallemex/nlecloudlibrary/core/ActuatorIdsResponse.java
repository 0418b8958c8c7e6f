/*
 * Holds a list of ActuatorMap entries in the AppendData field, read and written through a plain
 * getter and setter.
 */
package com.rallemex.nlecloudlibrary.core;

import com.rallemex.nlecloudlibrary.domain.ValueObject;

import java.util.List;

public class ActuatorIdsResponse extends ValueObject {

    private List<ActuatorMap> AppendData;

    public List<ActuatorMap> getAppendData() {
        return AppendData;
    }

    public void setAppendData(List<ActuatorMap> appendData) {
        this.AppendData = appendData;
    }
}
