/*
 * Turns a member number or phone into a member id by querying the id column of ocdbd_member
 * through QueryServiceHelper. The query applies two filters together, the number-or-phone match
 * and the org. A miss becomes a KDBizException, whose message the report forms show as a
 * notification.
 */
package kd.occ.ocdbd.business.helper;

import java.util.Iterator;

import kd.bos.algo.DataSet;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.occ.ocbase.common.pojo.dto.member.user.QueryUserIdByConditionDTO;
import kd.occ.ocbase.common.pojo.vo.member.user.QueryUserIdByConditionVO;

/**
 * 会员服务
 */
public class UserServiceHelper {

    /**
     * Finds the member whose number or phone is the condition, within the org of the dto.
     */
    public static QueryUserIdByConditionVO queryUserIdByCondition(QueryUserIdByConditionDTO dto) {
        // Both branches compare against the same text, so one input matches whichever column holds
        // it.
        QFilter condition = new QFilter("number", "=", dto.getCondition()).or("phone", "=", dto.getCondition());
        QFilter org = new QFilter("orgid", "=", dto.getOrgId());
        // The orderBy argument is null, so when several rows match, the row that is read first is
        // the one returned.
        DataSet ds = QueryServiceHelper.queryDataSet(UserServiceHelper.class.getName(), "ocdbd_member", "id",
                new QFilter[] {condition, org}, null);
        Iterator<Object[]> rows = ds.iterator();
        if (!rows.hasNext()) {
            // The message includes the raw input. For example, 会员不存在：M201 is the text that
            // PointReportTest expects.
            throw new KDBizException("会员不存在：" + dto.getCondition());
        }
        QueryUserIdByConditionVO vo = new QueryUserIdByConditionVO();
        // The id is read through Number and then widened to long, so it works whatever numeric
        // type the column is returned as.
        vo.setUserId(((Number) rows.next()[0]).longValue());
        return vo;
    }
}
