package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for ShareSDK's OnekeyShare (a share service), which can't be had here: it collects what
 * the caller sets and show() hands title, text and link to the system's share chooser.
 */
public class OnekeyShare
{
    private String title;
    private String text;
    private String url;

    /** ShareSDK 的免 SSO 授权开关；系统分享没有授权这一步 */
    public void disableSSOWhenAuthorize()
    {
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl)
    {
        this.url = titleUrl;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    /** 评论、站点名和站点地址只用于 ShareSDK 自己的平台，系统分享不带它们 */
    public void setComment(String comment)
    {
    }

    public void setSite(String site)
    {
    }

    public void setSiteUrl(String siteUrl)
    {
    }

    public void setText(String text)
    {
        this.text = text;
    }

    /** 系统分享只发文字，图片地址不带 */
    public void setImageUrl(String imageUrl)
    {
    }

    public void show(Context context)
    {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        context.startActivity(Intent.createChooser(send, title));
    }
}
