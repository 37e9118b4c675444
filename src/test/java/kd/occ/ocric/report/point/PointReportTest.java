/*
 * Runs the point detail report and the point balance report end to end through ReportRunner
 * against an in-memory H2 database. Each test builds a fresh form plug-in and a fresh list plug-in
 * and passes filter fields as name=value strings. It then checks either the rendered rows or, when
 * the form refuses the query, the last notification on the form's view. System properties set the
 * database and the logged-in org once, before all tests.
 */
package kd.occ.ocric.report.point;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.algo.DataSet;
import kd.bos.algo.Field;
import kd.bos.entity.report.AbstractReportListDataPlugin;
import kd.bos.report.ReportRunner;
import kd.bos.report.plugin.AbstractReportFormPlugin;
import kd.occ.ocbase.common.util.serviceresult.CommonResultEnum;
import kd.occ.ocric.common.enums.PointRightsResultEnum;

/**
 * Both reports, run as the host runs them on the rows of stubs/points.sql.
 */
class PointReportTest {

    @BeforeAll
    static void database() {
        // The escaped semicolon keeps the two RUNSCRIPT commands inside the INIT setting, so the
        // URL does not end there. H2 runs INIT on every connection, so each query sees the schema
        // and the seed rows.
        System.setProperty("db.url", "jdbc:h2:mem:ocric;INIT=RUNSCRIPT FROM 'classpath:schema.sql'\\;"
                + "RUNSCRIPT FROM 'stubs/points.sql'");
        // Makes the logged-in org 1. A member of any other org is then not found by
        // UserServiceHelper.
        System.setProperty("org.id", "1");
    }

    /**
     * The field names and then each row, or null when the form refused the query.
     */
    private static List<String> run(AbstractReportFormPlugin form, AbstractReportListDataPlugin list,
            String... fields) {
        DataSet ds = ReportRunner.run(form, list, ReportRunner.param(fields));
        if (ds == null) {
            return null;
        }
        List<String> lines = new ArrayList<>();
        // Renders the header the same way as the rows, for example [memberid, pointtypeid, qty],
        // so each assertion compares plain strings.
        lines.add(Arrays.toString(Arrays.stream(ds.getRowMeta().getFields()).map(Field::getName).toArray()));
        ds.forEach(row -> lines.add(Arrays.toString(row)));
        return lines;
    }

    @Test
    void detailReportShowsMembersRowsInRangeNewestFirst() {
        // A phone number stands in for the member here. The point type multi-select holds keys 1
        // and 2, and the status value is passed as plain text.
        List<String> lines = run(new PointDetailRptForm(), new PointDetailRptList(),
                "paramnoorphone=13800000001", "parampointtype=[1,2]", "parampointstatus=,A,",
                "parambegindate=2026-01-01", "paramenddate=2026-03-31");
        // The row at 23:30 on the end date is included, so the end date covers its whole day. The
        // rows come back newest first.
        assertEquals(List.of("[memberid, pointtypeid, changesign, status, transactiontime, qty]",
                "[101, 2, A, A, 2026-03-31 23:30:00.0, 40]",
                "[101, 2, B, A, 2026-02-10 09:30:00.0, -20]",
                "[101, 1, A, A, 2026-01-05 10:00:00.0, 50]"), lines);
    }

    @Test
    void savingReportShowsMembersBalancesOfTypes() {
        assertEquals(List.of("[memberid, pointtypeid, qty]", "[101, 1, 200]", "[101, 3, 30]"),
                run(new PointSavingRptForm(), new PointSavingRptList(), "paramnoorphone=M101", "parampointtype=[1,3]"));
        // With no point type filter, every type the member holds is listed. Type 2 is added here,
        // with its balance of -20.
        assertEquals(List.of("[memberid, pointtypeid, qty]", "[101, 1, 200]", "[101, 2, -20]", "[101, 3, 30]"),
                run(new PointSavingRptForm(), new PointSavingRptList(), "paramnoorphone=M101"));
    }

    @Test
    void blankMemberIsRefusedByEachForm() {
        String required = PointRightsResultEnum.ERROR_MEMBERPHONEORNO_REQUIRED.getMessage();
        PointDetailRptForm detail = new PointDetailRptForm();
        // The detail form gets a value that is only a space, and the saving form gets no member
        // field at all. Each must refuse.
        assertNull(run(detail, new PointDetailRptList(), "paramnoorphone= "));
        assertEquals(required, detail.getView().getNotification());
        PointSavingRptForm saving = new PointSavingRptForm();
        assertNull(run(saving, new PointSavingRptList()));
        assertEquals(required, saving.getView().getNotification());
    }

    @Test
    void memberOfAnotherOrgIsRefused() {
        PointSavingRptForm form = new PointSavingRptForm();
        // M201 belongs to another org, so the org filter hides it, and the helper's message
        // reaches the view.
        assertNull(run(form, new PointSavingRptList(), "paramnoorphone=M201"));
        assertEquals("会员不存在：M201", form.getView().getNotification());
    }

    @Test
    void equalDatesAreRefusedAndCleared() {
        PointDetailRptForm form = new PointDetailRptForm();
        // Presets both dates so the test can prove that the refusal clears them instead of leaving
        // old values behind.
        form.getModel().setValue(PointDetailRptForm.PARAM_BEGINDATE, "kept");
        form.getModel().setValue(PointDetailRptForm.PARAM_ENDDATE, "kept");
        assertNull(run(form, new PointDetailRptList(), "paramnoorphone=M101", "parambegindate=2026-03-01",
                "paramenddate=2026-03-01"));
        assertEquals(CommonResultEnum.ERROR_DATE_RANGE.getMessage(), form.getView().getNotification());
        assertNull(form.getModel().getValue(PointDetailRptForm.PARAM_BEGINDATE));
        assertNull(form.getModel().getValue(PointDetailRptForm.PARAM_ENDDATE));
    }
}
