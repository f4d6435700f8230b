/*
 * Serializable line item of a payment, with name and price strings, held in PayInfo's details
 * list.
 */
package com.melveza.kios.fragment.entity;

import java.io.Serializable;

/**
 * 缴费明细中的一项（价格以分计）
 */
public class PayDetail implements Serializable
{
    private String name;
    private String price;

    public String getName()
    {
        return name;
    }

    public String getPrice()
    {
        return price;
    }
}
