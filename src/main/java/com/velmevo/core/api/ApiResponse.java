/*
 * The @HttpResponse annotation makes xUtils use JsonResponseParser for responses of this type.
 * result holds the typed body; statusCode and message report the outcome.
 */
package com.velmevo.core.api;

import com.ali.fixHelper;
import com.velmevo.core.http.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser= JsonResponseParser.class)
public class ApiResponse<T> {

    private String statusCode;
    private String message;
    private T result;
    /**
     * Left at 0 when never set.
     */
    private int totalCount;
    private String extend1;
    private String extend2;
    private String extend3;

    static {
        fixHelper.fixfunc(new int[]{4043, 4044, 4045, 4046, 4047, 4048, 4049, 4050, 4051, 4052, 4053, 4054, 4055, 4056,
                4057});
    }

    public ApiResponse()
    {
    }


    public String getExtend1() { return extend1; }
    public String getExtend2() { return extend2; }
    public String getExtend3() { return extend3; }
    public String getMessage() { return message; }
    public T getResult() { return result; }
    public String getStatusCode() { return statusCode; }
    public int getTotalCount() { return totalCount; }
    /**
     * Success means the exact string "200". A null code, "200 " or any other value counts as
     * failure, and ApiCallbackListener.validate relies on this check.
     */
    public boolean isSuccess() { return "200".equals(statusCode); }

    public void setExtend1(String extend1) { this.extend1 = extend1; }
    public void setExtend2(String extend2) { this.extend2 = extend2; }
    public void setExtend3(String extend3) { this.extend3 = extend3; }
    public void setMessage(String message) { this.message = message; }
    public void setResult(T result) { this.result = result; }
    public void setStatusCode(String statusCode) { this.statusCode = statusCode; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
}
