// Stand-in for the host report platform: the rows of one query, each an array of values in field order.
package kd.bos.algo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSet implements Iterable<Object[]> {

    private final String from;
    private final List<Object> params;
    private final List<Object[]> rows = new ArrayList<>();
    private RowMeta rowMeta;

    /**
     * Runs "select selectFields" followed by from, which holds the rest of the statement.
     */
    public DataSet(String selectFields, String from, List<Object> params) {
        this.from = from;
        this.params = params;
        try (Connection connection = DriverManager.getConnection(System.getProperty("db.url"));
                PreparedStatement statement = connection.prepareStatement("select " + selectFields + from)) {
            for (int i = 0; i < params.size(); i++) {
                statement.setObject(i + 1, params.get(i));
            }
            try (ResultSet resultSet = statement.executeQuery()) {
                ResultSetMetaData meta = resultSet.getMetaData();
                Field[] fields = new Field[meta.getColumnCount()];
                for (int i = 0; i < fields.length; i++) {
                    fields[i] = new Field(meta.getColumnLabel(i + 1).toLowerCase());
                }
                rowMeta = new RowMeta(fields);
                while (resultSet.next()) {
                    Object[] row = new Object[fields.length];
                    for (int i = 0; i < row.length; i++) {
                        row[i] = resultSet.getObject(i + 1);
                    }
                    rows.add(row);
                }
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public RowMeta getRowMeta() {
        return rowMeta;
    }

    /**
     * The same query with another select list.
     */
    public DataSet select(String selectFields) {
        return new DataSet(selectFields, from, params);
    }

    @Override
    public Iterator<Object[]> iterator() {
        return rows.iterator();
    }
}
