/*
 * Serializable record of one parent of a child: id, name, phone, rank code, rank display name and
 * photo address. InfoModel holds a list of these, and because both types are Serializable, an
 * InfoModel can be serialized together with its parents.
 */
package com.melveza.kios.fragment.entity;

import java.io.Serializable;

/**
 * 孩子的一位家长：parent_rank 为 father/mother/grandpa/grandma/other
 */
public class Parentes implements Serializable
{
    private String parent_id;
    private String name;
    private String tel;
    private String parent_rank;
    private String parent_rankName;
    private String photo;

    public String getParent_id()
    {
        return parent_id;
    }

    public String getName()
    {
        return name;
    }

    public String getTel()
    {
        return tel;
    }

    public String getParent_rank()
    {
        return parent_rank;
    }

    public String getParent_rankName()
    {
        return parent_rankName;
    }

    public String getPhoto()
    {
        return photo;
    }
}
