/*
 * Pairs each shared error case with the text that callers put into user notifications through
 * getMessage.
 */
package kd.occ.ocbase.common.util.serviceresult;

/**
 * 通用结果
 */
public enum CommonResultEnum {

    ERROR_UNDEFINED("未定义的错误"),
    /**
     * The report tests show that equal begin and end dates are refused too, so earlier here means
     * strictly earlier.
     */
    ERROR_DATE_RANGE("开始日期必须早于结束日期");

    private final String message;

    CommonResultEnum(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
