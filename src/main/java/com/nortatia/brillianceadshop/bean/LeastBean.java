/*
 * Holds a unit and an auxiliary unit, each as an id plus a name, together with two counts that
 * always read back as at least 1.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

public class LeastBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int unitId;
    private String unit;
    private int auxiliaryUnitId;
    private String auxiliaryUnit;
    private int count;
    private int leastCount;

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getAuxiliaryUnitId() {
        return auxiliaryUnitId;
    }

    public void setAuxiliaryUnitId(int auxiliaryUnitId) {
        this.auxiliaryUnitId = auxiliaryUnitId;
    }

    public String getAuxiliaryUnit() {
        return auxiliaryUnit;
    }

    public void setAuxiliaryUnit(String auxiliaryUnit) {
        this.auxiliaryUnit = auxiliaryUnit;
    }

    /**
     * A stored count of zero or less, including the default 0 of a fresh bean, is replaced by 1
     * and written back, so this getter changes state: setCount(-3) then getCount() returns 1 and
     * the field stays 1 afterwards.
     */
    public int getCount() {
        if (count <= 0) {
            count = 1;
        }
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Same clamp-and-store rule as getCount.
     */
    public int getLeastCount() {
        if (leastCount <= 0) {
            leastCount = 1;
        }
        return leastCount;
    }

    public void setLeastCount(int leastCount) {
        this.leastCount = leastCount;
    }
}
