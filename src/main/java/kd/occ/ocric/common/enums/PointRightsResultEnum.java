/*
 * Point-report error cases, each with user-facing text read through getMessage. The report forms
 * show this one when the member field is blank.
 */
package kd.occ.ocric.common.enums;

/**
 * 积分权益结果
 */
public enum PointRightsResultEnum {

    ERROR_MEMBERPHONEORNO_REQUIRED("会员编号或手机号不能为空");

    private final String message;

    PointRightsResultEnum(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
