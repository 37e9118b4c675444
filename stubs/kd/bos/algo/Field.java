// Stand-in for the host report platform.
package kd.bos.algo;

public class Field {

    private final String name;

    Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
