// Stand-in for the host report platform: queries the database at the system property db.url.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

    /**
     * Selects the fields of an entity's table where all filters hold, ordered by orderBy unless it
     * is null.
     */
    public static DataSet queryDataSet(String algoKey, String entityName, String selectFields,
            QFilter[] filters, String orderBy) {
        List<Object> params = new ArrayList<>();
        StringBuilder from = new StringBuilder(" from ").append(entityName);
        for (int i = 0; i < filters.length; i++) {
            from.append(i == 0 ? " where " : " and ").append(filters[i].toSql(params));
        }
        if (orderBy != null) {
            from.append(" order by ").append(orderBy);
        }
        return new DataSet(selectFields, from.toString(), params);
    }
}
