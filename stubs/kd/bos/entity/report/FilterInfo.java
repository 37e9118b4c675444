// Stand-in for the host report platform: the report's filter fields and the query filters built from them.
package kd.bos.entity.report;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

public class FilterInfo {

    private final Map<String, Object> items = new HashMap<>();
    private List<QFilter> qFilters = new ArrayList<>();

    public void addFilterItem(String name, Object value) {
        items.put(name, value);
    }

    public String getString(String name) {
        Object value = items.get(name);
        return value == null ? null : value.toString();
    }

    public long getLong(String name) {
        return ((Number) items.get(name)).longValue();
    }

    public Date getDate(String name) {
        return (Date) items.get(name);
    }

    public DynamicObjectCollection getDynamicObjectCollection(String name) {
        return (DynamicObjectCollection) items.get(name);
    }

    public List<QFilter> getQFilters() {
        return qFilters;
    }

    public void setQFilters(List<QFilter> qFilters) {
        this.qFilters = qFilters;
    }
}
