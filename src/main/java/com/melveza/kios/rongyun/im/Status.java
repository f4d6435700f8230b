/*
 * Plain holder of one int status code, with a getter and a setter.
 */
package com.melveza.kios.rongyun.im;

/**
 * 融云服务器的应答状态，200 为成功
 */
public class Status
{
    private int code;

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }
}
