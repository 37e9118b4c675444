// Stand-in for the host report platform: the form's field values.
package kd.bos.report.plugin;

import java.util.HashMap;
import java.util.Map;

public class ReportModel {

    private final Map<String, Object> values = new HashMap<>();

    public void setValue(String name, Object value) {
        values.put(name, value);
    }

    public Object getValue(String name) {
        return values.get(name);
    }
}
