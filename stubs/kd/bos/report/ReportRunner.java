// Stand-in for the host report platform: does the host's part of running a report.
package kd.bos.report;

import java.sql.Date;
import java.util.Arrays;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Field;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.report.AbstractReportListDataPlugin;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.report.plugin.AbstractReportFormPlugin;

public class ReportRunner {

    /**
     * Arguments: the form plug-in's class name, the list plug-in's class name, then filter fields as
     * name=value. Prints the field names and then each row.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        AbstractReportFormPlugin form = (AbstractReportFormPlugin) Class.forName(args[0])
                .getDeclaredConstructor().newInstance();
        AbstractReportListDataPlugin list = (AbstractReportListDataPlugin) Class.forName(args[1])
                .getDeclaredConstructor().newInstance();
        DataSet ds = run(form, list, param(Arrays.copyOfRange(args, 2, args.length)));
        if (ds == null) {
            return;
        }
        System.out.println(Arrays.stream(ds.getRowMeta().getFields()).map(Field::getName)
                .collect(Collectors.joining(",")));
        for (Object[] row : ds) {
            System.out.println(Arrays.stream(row).map(String::valueOf).collect(Collectors.joining(",")));
        }
    }

    /**
     * A query param whose filter holds the fields: 2026-01-31 is a date, [1,2] a multi-select of
     * point types, anything else text.
     */
    public static ReportQueryParam param(String... fields) {
        ReportQueryParam param = new ReportQueryParam();
        for (String field : fields) {
            String[] nameValue = field.split("=", 2);
            String value = nameValue[1];
            Object item = value;
            if (value.matches("\\d{4}-\\d{2}-\\d{2}")) {
                item = Date.valueOf(value);
            } else if (value.startsWith("[") && value.endsWith("]")) {
                DynamicObjectCollection pointtypes = new DynamicObjectCollection();
                for (String pk : value.substring(1, value.length() - 1).split(",")) {
                    pointtypes.add(new DynamicObject(Long.valueOf(pk.trim())));
                }
                item = pointtypes;
            }
            param.getFilter().addFilterItem(nameValue[0], item);
        }
        return param;
    }

    /**
     * Verifies the query; when it passes, builds the query filters and loads the rows. Null when
     * the form refused the query.
     */
    public static DataSet run(AbstractReportFormPlugin form, AbstractReportListDataPlugin list,
            ReportQueryParam param) {
        if (!form.verifyQuery(param)) {
            return null;
        }
        form.beforeQuery(param);
        return list.query(param, null);
    }
}
