/*
 * Holds the result of UserServiceHelper.queryUserIdByCondition: only the member's id.
 */
package kd.occ.ocbase.common.pojo.vo.member.user;

/**
 * 按条件查到的会员
 */
public class QueryUserIdByConditionVO {

    /**
     * Filled from the id column of the first matching row.
     */
    private long userId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
