/*
 * Handles Baidu push callbacks for the app. After a bind, it stores the logged-in user's id and
 * rank in the default shared preferences. It reports the push user and channel ids to the server
 * through request task 12 and asks for the device's tags. onListTags then deletes those tags and,
 * when a user is logged in, sets school and class tags. A notification click stores its fields in
 * BaiduUtils and opens the screen named by message_type, or the welcome screen when nobody is
 * logged in. Unbinding lists the tags again, so they are deleted.
 */
package com.melveza.kios.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushManager;
import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.google.gson.reflect.TypeToken;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.KnowActivity;
import com.melveza.kios.fragment.MainEducationActivity;
import com.melveza.kios.fragment.MainExamineActivity;
import com.melveza.kios.fragment.MainFoodActivity;
import com.melveza.kios.fragment.MainIntelligenceActivity;
import com.melveza.kios.fragment.MainMoreHealthActivity;
import com.melveza.kios.fragment.MainSchooleActivity;
import com.melveza.kios.fragment.MainTeachingArrangementActivity;
import com.melveza.kios.fragment.PushMainInfoActivity;
import com.melveza.kios.fragment.SlideQjActivity;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.launcher.Welcome1Activity;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.JsonUtil;
import com.melveza.kios.login.Main1Activity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushMessageReceiver extends FrontiaPushMessageReceiver implements Task.TaskListener {
    /**
     * Set to true only when a "health" notification opens Main1Activity. Nothing in this class
     * clears it.
     */
    public static boolean flag = false;
    public static final String TAG = "TAgg";
    /**
     * Tasks started by this receiver. The list is created on the first addTask call.
     */
    ArrayList<Task<?, ?>> m_tasks;
    protected boolean progressDialogFlag;
    List<String> tags;

    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
        // With no logged-in user, nothing is stored, no tags are requested and nothing is
        // reported. A successful bind is still recorded below.
        if (ScmApplication.user != null) {
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("id", ScmApplication.user.getId());
            editor.putString("rank", ScmApplication.user.getRank_name());
            // commit writes synchronously, so the values are stored before the tag request and the
            // upload start.
            editor.commit();
            // The tag list arrives asynchronously in onListTags, which deletes those tags and sets
            // new ones.
            PushManager.listTags(context);
            String user_id = ScmApplication.user.getId();
            String rank_name = ScmApplication.user.getRank_name();
            // The upload payload joins the app user's id, rank and parent id with the push user
            // and channel ids from this callback. It is serialized to JSON with the shared Gson
            // instance.
            TransPushModel pushModel = new TransPushModel();
            pushModel.setUser_id(user_id);
            pushModel.setRank_name(rank_name);
            pushModel.setBaidu_user_id(userId);
            pushModel.setRank_name(ScmApplication.user.getRank_name());
            pushModel.setBaidu_channel_id(channelId);
            pushModel.setDevice_type("android");
            pushModel.setParent_id(ScmApplication.user.getParent_id());
            String json = JsonUtil.getGsonInstance().toJson(pushModel);
            sendInfoReset(json);
        }


        // setBind(true) is called only for error code 0. A failed bind does not call it.
        if (errorCode == 0) {
            BaiduUtils.setBind(context, true);
        }
    }

    /**
     * Runs task id 12 with this receiver as its listener, so the reply comes back to onPostExecute
     * here.
     */
    public void sendInfoReset(String json) {
        String url = "https://app.school-pay.example/api/PostBaiduPushInfo" + "?para=new";
        RequestTask task = new RequestTask(this);
        task.setId(12);
        addTask(task);
        progressDialogFlag = false;
        // The reply is expected as a String. The JSON payload and an empty string are passed as
        // extra arguments to RequestTask.
        task.execute(url, new TypeToken<String>() {
        }, json, "");
    }

    @Override
    public void onMessage(Context context, String message,
                          String customContentString) {
        String messageString = "透传消息 message=\"" + message
                + "\" customContentString=" + customContentString;
        Log.d(TAG, messageString);

        // An empty or missing custom string skips parsing. Malformed JSON is only printed.
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
                if (!customJson.isNull("mykey")) {
                    customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
        String notifyString = "通知点击 title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString;
        Log.d(TAG, notifyString);
        // Both values stay null when the custom content cannot be parsed, because the
        // JSONException is only printed. If message_id is found but message_type is missing,
        // message_id keeps its value and message_type stays null.
        String message_id = null;
        String message_type = null;
        JSONObject customJson = null;
        try {
            customJson = new JSONObject(customContentString);
            message_id = customJson.getString("message_id");
            message_type = customJson.getString("message_type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // These static fields are overwritten on every click, even when message_type turns out to
        // be null and nothing is opened.
        BaiduUtils.Message_id = message_id;
        BaiduUtils.id = 1;
        BaiduUtils.title = title;
        BaiduUtils.content = description;
        BaiduUtils.Message_type = message_type;
        // no message type in the payload: nothing to open
        if (message_type == null) {
            return;
        }
        // Each known type opens its own screen when ScmApplication.user is set, and
        // Welcome1Activity otherwise. An unknown type opens nothing. FLAG_ACTIVITY_NEW_TASK is
        // needed because the start comes from a receiver context, not from an activity.
        if (message_type.equals("meals")) {
            if (ScmApplication.user != null) {
                Intent i = new Intent(context, MainFoodActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
            } else {
                Intent i = new Intent(context, Welcome1Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
            }

        } else if (message_type.equals("teaching")) {
            if (ScmApplication.user != null) {
                Intent i = new Intent(context,
                        MainTeachingArrangementActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
            } else {
                Intent i = new Intent(context, Welcome1Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
            }

        } else if (message_type.equals("health")) {
            if (ScmApplication.user != null) {
                // This is the only branch that also sets flag after starting its screen.
                Intent i = new Intent(context, Main1Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
                flag = true;
            } else {
                Intent i = new Intent(context, Welcome1Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
            }

        } else if (message_type.equals("news")) {
            if (ScmApplication.user != null) {
                Intent i = new Intent(context, MainSchooleActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
            } else {
                Intent i = new Intent(context, Welcome1Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
            }

        } else if (message_type.equals("absent")) {
            if (ScmApplication.user != null) {
                Intent i = new Intent(context, SlideQjActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
            } else {
                Intent i = new Intent(context, Welcome1Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
            }

        } else if (message_type.equals("message")) {
            if (ScmApplication.user != null) {
                Intent i = new Intent(context, PushMainInfoActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
            } else {
                Intent i = new Intent(context, Welcome1Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
            }

        } else if (message_type.equals("assessment")) {
            if (ScmApplication.user != null) {
                Intent i = new Intent(context, MainExamineActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
            } else {
                Intent i = new Intent(context, Welcome1Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
            }

        } else if (message_type.equals("classroom")) {
            if (ScmApplication.user != null) {
                Intent i = new Intent(context, MainEducationActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
            } else {
                Intent i = new Intent(context, Welcome1Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
            }

        } else if (message_type.equals("smarthouse")) {
            if (ScmApplication.user != null) {
                Intent i = new Intent(context, MainIntelligenceActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
            } else {
                Intent i = new Intent(context, Welcome1Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
            }

        } else if (message_type.equals("parentingKnowledge")) {
            if (ScmApplication.user != null) {
                Intent i = new Intent(context, KnowActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
            } else {
                Intent i = new Intent(context, Welcome1Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
            }

        } else if (message_type.equals("temperature")) {
            if (ScmApplication.user != null) {
                Intent i = new Intent(context, MainMoreHealthActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
            } else {
                Intent i = new Intent(context, Welcome1Activity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(i);
            }

        }
    }


    @Override
    public void onSetTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
        // Tag-setting results are only logged.
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
    }

    @Override
    public void onDelTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        // Every tag reported for the device is deleted first, so a logged-out user ends up with no
        // tags.
        PushManager.delTags(context, tags);
        // Deletion happens before this check, so it runs even when no user is logged in.
        if (ScmApplication.user == null) {
            return;
        }
        // Builds comma-joined tag text: school id 5 and class id 12 give
        // "parent_schoolId_5,parent_classId_12". BaiduUtils.getTagsList turns this text into the
        // list passed to setTags.
        StringBuffer tagText=new StringBuffer("parent_schoolId_");
        tagText.append(ScmApplication.user.getSchool_id());
        tagText.append(",").append("parent_classId_").append(ScmApplication.user.getClass_id());
        PushManager.setTags(context,BaiduUtils.getTagsList(new String(tagText)));
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;
        Log.d(TAG, responseString);
        // The tag list returned after unbinding reaches onListTags. That method deletes the tags
        // and re-adds school and class tags only if a user is still logged in.
        PushManager.listTags(context);
        // The bind state is cleared only when the unbind succeeded.
        if (errorCode == 0) {
            BaiduUtils.setBind(context, false);
        }
    }



    /**
     * Required by Task.TaskListener. Nothing is prepared before the upload runs.
     */
    @Override
    public void onPreExecute(Task<?, ?> task) {

    }

    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result) {
        // Only task id 12, started by sendInfoReset, is handled. Other ids fall through to the
        // default case.
        switch (task.getId()) {
            case 12:
                if (result[0] != null) {
                    if (result[0].equals("failed")) {
                    } else if (result[0].equals("success")) {

                    }
                }

                break;
            default:
                break;
        }
    }







    @Override
    public void onProgressUpdate(Task<?, ?> task, String... values) {
    }

    /**
     * Creates the list lazily on first use, then appends the task.
     */
    public void addTask(Task<?, ?> task) {
        if (m_tasks == null) {
            m_tasks = new ArrayList<Task<?, ?>>();
        }
        m_tasks.add(task);
    }
}
