/*
 * Runtime exception that carries a server error code with its message; isTokenExpried reports
 * whether the code is 500.
 */
package com.android.common.baserx;

public class ServerException extends RuntimeException {
    private int mErrorCode;

    public ServerException(int errCode, String msg) {
        super(msg);
        this.mErrorCode = errCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public boolean isTokenExpried(){
        return mErrorCode == 500;
    }
}
