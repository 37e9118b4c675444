/*
 * Returns the ocric_pointsaving rows that match the QFilters PointSavingRptForm stored in the
 * filter. It uses the columns in OcricPointSavingConst.ALL_FIELDS_STRING, gives no sort order and
 * applies no further changes.
 */
package kd.occ.ocric.report.point;

import kd.bos.algo.DataSet;
import kd.bos.entity.report.AbstractReportListDataPlugin;
import kd.bos.entity.report.FilterInfo;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.occ.ocric.common.constants.OcricPointSavingConst;

/**
 * 积分统计表
 */
public class PointSavingRptList extends AbstractReportListDataPlugin {

    @Override
    public DataSet query(ReportQueryParam param, Object obj) {
        FilterInfo filter = param.getFilter();
        return QueryServiceHelper.queryDataSet(this.getClass().getName(), "ocric_pointsaving",
                OcricPointSavingConst.ALL_FIELDS_STRING,
                filter.getQFilters().toArray(new QFilter[0]), null);
    }
}
