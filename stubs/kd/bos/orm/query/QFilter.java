// Stand-in for the host report platform: a condition chain that becomes a where clause with its values as parameters.
package kd.bos.orm.query;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class QFilter {

    private final StringBuilder sql = new StringBuilder();
    private final List<Object> params = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        append(property, cp, value);
    }

    public QFilter and(String property, String cp, Object value) {
        sql.append(" and ");
        return append(property, cp, value);
    }

    public QFilter or(String property, String cp, Object value) {
        sql.append(" or ");
        return append(property, cp, value);
    }

    public QFilter[] toArray() {
        return new QFilter[] {this};
    }

    /**
     * The condition in parentheses; its values are added to params in the order of their places.
     */
    public String toSql(List<Object> params) {
        params.addAll(this.params);
        return "(" + sql + ")";
    }

    private QFilter append(String property, String cp, Object value) {
        Collection<?> values = value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value);
        String places = String.join(",", Collections.nCopies(values.size(), "?"));
        sql.append(property).append(' ').append(cp).append(value instanceof Collection ? " (" + places + ")" : " ?");
        for (Object v : values) {
            params.add(v instanceof Date ? new Timestamp(((Date) v).getTime()) : v);
        }
        return this;
    }
}
