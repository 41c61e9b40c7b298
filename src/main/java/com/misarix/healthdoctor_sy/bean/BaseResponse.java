package com.misarix.healthdoctor_sy.bean;

/**
 * Envelope of every server reply: result 1 carries data, result 0 carries error. hasNext tells a paged
 * list that more pages follow.
 */
public class BaseResponse<T> {
    int result;
    T data;
    Error error;
    boolean hasNext;

    public int getResult() {
        return result;
    }

    public T getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public static class Error {
        String code;
        String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
