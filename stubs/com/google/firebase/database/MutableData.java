// Stand-in for the Realtime Database's MutableData: the value a transaction reads and replaces.
package com.google.firebase.database;

import com.google.firebase.StandInMapper;

public class MutableData {

    Object value;

    MutableData(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        return StandInMapper.to(value, valueType);
    }

    public void setValue(Object value) {
        this.value = StandInMapper.toStored(value);
    }
}
