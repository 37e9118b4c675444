/*
 * Carries the free text typed for a member together with the org whose members it may match; both
 * values go unchanged into UserServiceHelper's filters.
 */
package kd.occ.ocbase.common.pojo.dto.member.user;

/**
 * 按会员编号或手机号查询会员的条件
 */
public class QueryUserIdByConditionDTO {

    /**
     * One text that is compared with both the number and the phone column, so either may be given.
     */
    private String condition;
    /**
     * A primitive, so an org that is never set reads as 0, not null.
     */
    private long orgId;

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }
}
