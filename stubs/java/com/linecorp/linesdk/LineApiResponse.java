// Stand-in for com.linecorp.linesdk.LineApiResponse (LINE SDK): a LINE call's data or error.
package com.linecorp.linesdk;

public class LineApiResponse<R> {
    private final LineApiResponseCode responseCode;
    private final R responseData;
    private final LineApiError errorData;

    private LineApiResponse(LineApiResponseCode responseCode, R responseData, LineApiError errorData) {
        this.responseCode = responseCode;
        this.responseData = responseData;
        this.errorData = errorData;
    }

    public static <T> LineApiResponse<T> createAsSuccess(T responseData) {
        return new LineApiResponse<>(LineApiResponseCode.SUCCESS, responseData, LineApiError.DEFAULT);
    }

    public static <T> LineApiResponse<T> createAsError(LineApiResponseCode code, LineApiError errorData) {
        return new LineApiResponse<>(code, null, errorData);
    }

    public boolean isSuccess() {
        return responseCode == LineApiResponseCode.SUCCESS;
    }

    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    /** The data; throws when the call failed. */
    public R getResponseData() {
        if (!isSuccess()) throw new java.util.NoSuchElementException("response data is not available: " + errorData);
        return responseData;
    }

    public LineApiError getErrorData() {
        return errorData;
    }
}
