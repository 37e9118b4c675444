// Stand-in for the host report platform: a plug-in of a report's filter form.
package kd.bos.report.plugin;

import kd.bos.entity.report.ReportQueryParam;

public abstract class AbstractReportFormPlugin {

    private final ReportView view = new ReportView();
    private final ReportModel model = new ReportModel();

    public boolean verifyQuery(ReportQueryParam queryParam) {
        return true;
    }

    public void beforeQuery(ReportQueryParam queryParam) {
    }

    public ReportView getView() {
        return view;
    }

    public ReportModel getModel() {
        return model;
    }
}
