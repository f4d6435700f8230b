/*
 * A named group of contacts for the communication list, holding ComunityModel entries in
 * groupList.
 */
package com.melveza.kios.fragment.entity;

import java.util.List;

/**
 * 沟通列表的一组联系人
 */
public class GroupModel
{
    private String groupName;
    private List<ComunityModel> groupList;

    public String getGroupName()
    {
        return groupName;
    }

    public List<ComunityModel> getGroupList()
    {
        return groupList;
    }
}
