/*
 * Backs the point detail report form. verifyQuery requires a member number or phone and resolves
 * it to a member id within the current request's org. It writes that id to both the model and the
 * report filter, then checks the date range. beforeQuery turns the id, the chosen point types,
 * statuses and transaction dates into one QFilter and sets a newest-first sort. PointDetailRptList
 * reads both of these back, and beforeQuery depends on verifyQuery having added the memberid item
 * first.
 */
package kd.occ.ocric.report.point;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.report.FilterInfo;
import kd.bos.entity.report.ReportQueryParam;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.report.plugin.AbstractReportFormPlugin;
import kd.occ.ocbase.common.pojo.dto.member.user.QueryUserIdByConditionDTO;
import kd.occ.ocbase.common.pojo.vo.member.user.QueryUserIdByConditionVO;
import kd.occ.ocbase.common.util.DateUtil;
import kd.occ.ocbase.common.util.serviceresult.CommonResultEnum;
import kd.occ.ocdbd.business.helper.UserServiceHelper;
import kd.occ.ocric.common.enums.PointRightsResultEnum;

/**
 * 积分获取明细报表
 */
public class PointDetailRptForm extends AbstractReportFormPlugin {

    private static final Log LOGGER = LogFactory.getLog(PointDetailRptForm.class);

    /**
     * Filter keys read from the query panel; F_MEMBERID is also the column matched in the point
     * detail entity.
     */
    public static final String PARAM_NOORPHONE = "paramnoorphone";
    public static final String PARAM_POINTTYPE = "parampointtype";
    public static final String PARAM_POINTSTATUS = "parampointstatus";
    public static final String PARAM_BEGINDATE = "parambegindate";
    public static final String PARAM_ENDDATE = "paramenddate";
    public static final String F_MEMBERID = "memberid";


    @Override
    public boolean verifyQuery(ReportQueryParam queryParam) {

        // The base result is not used, so only the checks below decide the return value.
        super.verifyQuery(queryParam);
        FilterInfo filter = queryParam.getFilter();
        String paramnoorphone = filter.getString(PARAM_NOORPHONE);
        // With no member number or phone there is nothing to look up, so the query stops with a
        // tip.
        if (StringUtils.isBlank(paramnoorphone)) {
            this.getView().showTipNotification(PointRightsResultEnum.ERROR_MEMBERPHONEORNO_REQUIRED.getMessage());
            return false;
        }
        //根据条件获取登录用户
        StringBuilder errorSB = new StringBuilder();
        try {
            QueryUserIdByConditionDTO dto = new QueryUserIdByConditionDTO();
            dto.setCondition(paramnoorphone);
            // The member lookup is scoped to the org of the current request context.
            long orgId = RequestContext.get().getOrgId();
            dto.setOrgId(orgId);
            QueryUserIdByConditionVO vo = UserServiceHelper.queryUserIdByCondition(dto);
            long memberIdParam = vo.getUserId();
            // Writing the id to both the model and the filter lets beforeQuery read it back with
            // filter.getLong(F_MEMBERID).
            this.getModel().setValue(F_MEMBERID, memberIdParam);
            filter.addFilterItem(F_MEMBERID,memberIdParam);
        } catch (KDBizException e) {
            errorSB.append(e.getMessage());
            errorSB.append(':');
            errorSB.append(e.getStackTraceMessage());
            LOGGER.error(errorSB.toString());
            getView().showErrorNotification(e.getMessage());
            return false;
        } catch (Exception e) {
            errorSB.append(CommonResultEnum.ERROR_UNDEFINED);
            errorSB.append(':');
            errorSB.append(e.getMessage());
            LOGGER.error(errorSB.toString());
            getView().showErrorNotification(errorSB.toString());
            return false;
        }

        Date beginDate = filter.getDate(PARAM_BEGINDATE);
        Date endDate = filter.getDate(PARAM_ENDDATE);
        // Either date may be empty. When both are set, begin must be strictly before end, so equal
        // dates are rejected too, and both fields are cleared before the tip is shown.
        if (beginDate != null && endDate != null) {
            if (!beginDate.before(endDate)) {
                getModel().setValue(PARAM_BEGINDATE, null);
                getModel().setValue(PARAM_ENDDATE, null);
                getView().showTipNotification(CommonResultEnum.ERROR_DATE_RANGE.getMessage());
                return false;
            }
        }


        return true;
    }

    @Override
    public void beforeQuery(ReportQueryParam queryParam) {
        FilterInfo filter = queryParam.getFilter();
        //memberid
        long memberId = filter.getLong(F_MEMBERID);
        QFilter qFilter = new QFilter(F_MEMBERID, "=", memberId);
        //pointtypeid
        DynamicObjectCollection parampointtype = filter.getDynamicObjectCollection(PARAM_POINTTYPE);
        // No point types chosen means no type condition; otherwise each selected record's primary
        // key, cast to Long, joins an in list.
        if (!CollectionUtils.isEmpty(parampointtype)) {
            List<Long> pointtypeIdList = new ArrayList<>(parampointtype.size());
            for (DynamicObject pointtype : parampointtype) {
                Long pointtypeId = (Long) pointtype.getPkValue();
                pointtypeIdList.add(pointtypeId);
            }
            qFilter.and("pointtypeid", "in", pointtypeIdList);
        }
        //status
        String parampointstatus = filter.getString(PARAM_POINTSTATUS);
        List<String> pointstatusList = null;
        if (StringUtils.isNotBlank(parampointstatus)) {
            //多选状态值以逗号分隔，拆分为列表
            parampointstatus = parampointstatus.replace(',', ' ');
            String[] pointstatusArray = parampointstatus.trim().split(" ");
            pointstatusList = Arrays.asList(pointstatusArray);
        }
        if (!CollectionUtils.isEmpty(pointstatusList)) {
            qFilter.and("status", "in", pointstatusList);
        }
        //transactiontime
        Date begindate = filter.getDate(PARAM_BEGINDATE);
        // The lower bound is inclusive.
        if (begindate != null) {
            qFilter.and("transactiontime", ">=", begindate);
        }
        Date enddate = filter.getDate(PARAM_ENDDATE);
        if (enddate != null) {
            // The upper bound is exclusive and uses DateUtil.dayAdd(enddate, 1) rather than the
            // end date itself, so rows on the end date can still match.
            qFilter.and("transactiontime", "<", DateUtil.dayAdd(enddate, 1));
        }

        // All conditions are chained in this one QFilter; PointDetailRptList reads these QFilters
        // back and passes them to queryDataSet.
        filter.setQFilters(Arrays.asList(qFilter.toArray()));
        queryParam.setSortInfo("transactiontime desc");//按交易时间降序排列
        queryParam.setFilter(filter);
        super.beforeQuery(queryParam);
    }

}
