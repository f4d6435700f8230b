/*
 * Order request body built through setters: product type, price, product id, user id, rank name,
 * school id and description, all as strings. There are no getters, so the values are used only
 * when the whole object is serialized. Because price is a string, its unit and format are whatever
 * the caller passes in.
 */
package com.melveza.kios.fragment.entity;

/**
 * 下单请求
 */
public class Order
{
    private String type;
    private String price;
    private String product_id;
    private String user_id;
    private String rank_name;
    private String school_id;
    private String description;

    public void setType(String type)
    {
        this.type = type;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

    public void setProduct_id(String product_id)
    {
        this.product_id = product_id;
    }

    public void setUser_id(String user_id)
    {
        this.user_id = user_id;
    }

    public void setRank_name(String rank_name)
    {
        this.rank_name = rank_name;
    }

    public void setSchool_id(String school_id)
    {
        this.school_id = school_id;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }
}
