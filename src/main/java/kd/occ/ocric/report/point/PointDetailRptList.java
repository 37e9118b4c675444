/*
 * Loads point detail rows using the QFilters and sort set by PointDetailRptForm. It then reselects
 * every column with its name lowercased, replacing qty with a signed value so rows whose
 * changesign is B show a negative quantity.
 */
package kd.occ.ocric.report.point;

import java.util.ArrayList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.algo.Field;
import kd.bos.algo.RowMeta;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.report.AbstractReportListDataPlugin;
import kd.bos.entity.report.FilterInfo;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.occ.ocric.common.constants.OcricPointDetailConst;

/**
 * 积分获取明细报表
 */
public class PointDetailRptList extends AbstractReportListDataPlugin {

    @Override
    public DataSet query(ReportQueryParam param, Object obj) {
        FilterInfo filter = param.getFilter();
        DataSet ds = QueryServiceHelper.queryDataSet(this.getClass().getName(), "ocric_pointdetail",
                OcricPointDetailConst.ALL_FIELDS_STRING,
                filter.getQFilters().toArray(new QFilter[0]),
                param.getSortInfo());
        RowMeta rowMeta = ds.getRowMeta();
        Field[] fields = rowMeta.getFields();
        List<String> fieldNames = new ArrayList<>(fields.length);
        for (Field field : fields) {
            fieldNames.add(field.getName().toLowerCase());
        }
        //变动方向为B时数量取负值
        if (fieldNames.contains("qty")) {
            fieldNames.removeIf(x -> x.equals("qty"));
            fieldNames.add("(case when changesign = 'B' then qty *-1 else qty end) qty");
        }

        String selectFields = StringUtils.join(fieldNames.toArray(), ",");

        // select gives back a new DataSet, which is why ds is reassigned before it is returned.
        ds = ds.select(selectFields);

        return ds;
    }
}
