/*
 * Adds nothing to CommentsAdapter. It only passes the context and comment list through, so its
 * rows look the same.
 */
package com.melveza.kios.fragment.adapter;

import android.content.Context;

import com.melveza.kios.fragment.entity.Comments;

import java.util.List;

/**
 * 分享的评论列表：即 CommentsAdapter
 */
public class DListAdapter extends CommentsAdapter
{
    public DListAdapter(Context context, List<Comments> list)
    {
        super(context, list);
    }
}
