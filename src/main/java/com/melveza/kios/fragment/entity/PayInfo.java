/*
 * One payable item: product id, name, date, total price, paid state and its PayDetail breakdown.
 * Prices are strings counted in fen, so showing yuan needs parsing and division by 100; for
 * example, "1250" is 12.50.
 */
package com.melveza.kios.fragment.entity;

import java.util.List;

/**
 * 一项缴费项目（价格以分计，state 为 "1" 表示已支付）
 */
public class PayInfo
{
    private String product_id;
    private String name;
    private String date;
    private String price;
    private String state;
    private List<PayDetail> details;

    public String getProduct_id()
    {
        return product_id;
    }

    public String getName()
    {
        return name;
    }

    public String getDate()
    {
        return date;
    }

    public String getPrice()
    {
        return price;
    }

    public String getState()
    {
        return state;
    }

    public List<PayDetail> getDetails()
    {
        return details;
    }
}
