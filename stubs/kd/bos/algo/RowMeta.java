// Stand-in for the host report platform.
package kd.bos.algo;

public class RowMeta {

    private final Field[] fields;

    RowMeta(Field[] fields) {
        this.fields = fields;
    }

    public Field[] getFields() {
        return fields;
    }
}
