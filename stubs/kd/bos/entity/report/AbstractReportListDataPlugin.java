// Stand-in for the host report platform: a plug-in that loads a report's rows.
package kd.bos.entity.report;

import kd.bos.algo.DataSet;

public abstract class AbstractReportListDataPlugin {

    public abstract DataSet query(ReportQueryParam param, Object selectedObj);
}
