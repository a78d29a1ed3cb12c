/*
 * Generic response envelope holding status, message and payload; success holds only when status is
 * exactly 200.
 */
package com.android.common.base;

import java.io.Serializable;

public class BaseRespose<T> implements Serializable {

    public int status;
    public String msg;
    public T data;

    public boolean success(){
        return this.status == 200;
    }

    @Override
    public String toString() {
        return "BaseRespose{" +
                "code=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
