package io.rong.imlib;

/**
 * Stand-in for the RongCloud IM SDK, which can't be had here (a chat service; no registry serves
 * this API): only the user info the app hands to its friend list.
 */
public class RongIMClient
{
    /** 聊天用户：id、名字、头像地址 */
    public static class UserInfo
    {
        private final String userId;
        private final String name;
        private final String portraitUri;

        public UserInfo(String userId, String name, String portraitUri)
        {
            this.userId = userId;
            this.name = name;
            this.portraitUri = portraitUri;
        }
    }
}
