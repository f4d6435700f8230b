/*
 * Serializable class-share post: the poster's id, name and avatar, a date, a message, the like
 * state and count, the likers, the comments and the images. Only id and date have setters, so
 * those are the two fields client code can change. praiseCnt is stored as its own string and is
 * not computed from the size of praiseList.
 */
package com.melveza.kios.fragment.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 班级分享：发布者、内容、图片、点赞和评论
 */
public class ShareModel implements Serializable
{
    private String id;
    private String user_id;
    private String user_name;
    private String user_image;
    private String date;
    private String message;
    private String praiseState;
    private String praiseCnt;
    private List<Praise> praiseList;
    private List<Comments> commentList;
    private List<ShareModelImage> images;

    /**
     * 点赞的人
     */
    public static class Praise implements Serializable
    {
        private String name;

        public String getName()
        {
            return name;
        }
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getDate()
    {
        return date;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public String getUser_id()
    {
        return user_id;
    }

    public String getUser_name()
    {
        return user_name;
    }

    public String getUser_image()
    {
        return user_image;
    }

    public String getMessage()
    {
        return message;
    }

    public String getPraiseState()
    {
        return praiseState;
    }

    public String getPraiseCnt()
    {
        return praiseCnt;
    }

    public List<Praise> getPraiseList()
    {
        return praiseList;
    }

    public List<Comments> getCommentList()
    {
        return commentList;
    }

    public List<ShareModelImage> getImages()
    {
        return images;
    }
}
