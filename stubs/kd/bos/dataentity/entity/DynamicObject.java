// Stand-in for the host report platform: a selected base data row, known here only by its primary key.
package kd.bos.dataentity.entity;

public class DynamicObject {

    private final Object pkValue;

    public DynamicObject(Object pkValue) {
        this.pkValue = pkValue;
    }

    public Object getPkValue() {
        return pkValue;
    }
}
