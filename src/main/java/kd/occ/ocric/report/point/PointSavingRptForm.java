/*
 * Backs the point statistics report form. verifyQuery requires a member number or phone and
 * resolves it to a member id within the current request's org. It puts that id in both the model
 * and the report filter. beforeQuery then builds a QFilter on that member id plus any chosen point
 * types and stores it for PointSavingRptList. Unlike the detail report, it has no status or date
 * conditions and sets no sort.
 */
package kd.occ.ocric.report.point;

import java.util.ArrayList;
import java.util.Arrays;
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
import kd.occ.ocbase.common.util.serviceresult.CommonResultEnum;
import kd.occ.ocdbd.business.helper.UserServiceHelper;
import kd.occ.ocric.common.enums.PointRightsResultEnum;

/**
 * 积分统计表
 */
public class PointSavingRptForm extends AbstractReportFormPlugin {

    private static final Log logger = LogFactory.getLog(PointSavingRptForm.class);
    /**
     * Filter keys read from the query panel; F_MEMBERID is also the column matched in the
     * statistics entity.
     */
    public static final String PARAM_NOORPHONE = "paramnoorphone";
    public static final String PARAM_POINTTYPE = "parampointtype";
    public static final String F_MEMBERID = "memberid";

    @Override
    public boolean verifyQuery(ReportQueryParam queryParam) {

        // The base result is not used, so only the checks below decide the return value.
        super.verifyQuery(queryParam);
        FilterInfo filter = queryParam.getFilter();
        String paramnoorphone = filter.getString(PARAM_NOORPHONE);
        // Without a member number or phone no member can be resolved, so the query stops with a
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
            // The lookup is limited to the org of the current request context.
            long orgId = RequestContext.get().getOrgId();
            dto.setOrgId(orgId);
            QueryUserIdByConditionVO vo = UserServiceHelper.queryUserIdByCondition(dto);
            long memberIdParam = vo.getUserId();
            // Storing the id in the model and the filter is what lets beforeQuery read it with
            // filter.getLong(F_MEMBERID).
            this.getModel().setValue(F_MEMBERID, memberIdParam);
            filter.addFilterItem(F_MEMBERID,memberIdParam);
        } catch (KDBizException e) {
            errorSB.append(e.getMessage());
            errorSB.append(':');
            errorSB.append(e.getStackTraceMessage());
            logger.error(errorSB.toString());
            getView().showErrorNotification(e.getMessage());
            return false;
        } catch (Exception e) {
            errorSB.append(CommonResultEnum.ERROR_UNDEFINED);
            errorSB.append(':');
            errorSB.append(e.getMessage());
            logger.error(errorSB.toString());
            getView().showErrorNotification(errorSB.toString());
            return false;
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
        // An empty or missing point type selection adds no type condition; otherwise each selected
        // record's primary key, cast to Long, joins an in list.
        if (!CollectionUtils.isEmpty(parampointtype)) {
            List<Long> pointtypeIdList = new ArrayList<>(parampointtype.size());
            for (DynamicObject pointtype : parampointtype) {
                Long pointtypeId = (Long) pointtype.getPkValue();
                pointtypeIdList.add(pointtypeId);
            }
            qFilter.and("pointtypeid", "in", pointtypeIdList);
        }

        // No sort info is set here, matching the null sort PointSavingRptList passes to
        // queryDataSet.
        filter.setQFilters(Arrays.asList(qFilter.toArray()));
        queryParam.setFilter(filter);
        super.beforeQuery(queryParam);
    }

}
