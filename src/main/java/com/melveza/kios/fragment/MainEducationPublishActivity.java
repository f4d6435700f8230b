/*
 * Lets a user post a class entry made of text and up to three pictures, and lists the entries
 * already posted for the chosen class. initData picks the user's first class and requests its list
 * as task id 1. Choosing another class through SelectMixModeDialog posts message 4368 to mHandler,
 * which reloads the list. Pictures arrive through onActivityResult into imagePathArr, and
 * refreshImage rebuilds the compressed copies in pathList and the preview bitmaps each time the
 * selection changes. Commit sends the text, class, user, the id remembered from the last list
 * load, and pathList as task id 0, and a success reloads the list.
 */
package com.melveza.kios.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.adapter.MainEducationListAdapter;
import com.melveza.kios.fragment.entity.ClassInfoModel;
import com.melveza.kios.fragment.entity.ReceiveEducationModel;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AlertChooser;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.framework.utils.CameraManager;
import com.melveza.kios.framework.utils.DateUtil;
import com.melveza.kios.utils.SelectMixModeDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainEducationPublishActivity extends ActivityBase {

    private MainEducationListAdapter adapter;
    private ListView listView;
    private Button backButton;
    private Button commitButton;
    private Button attachmentSelectButton;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private ImageView imageView1_press;
    private ImageView imageView2_press;
    private ImageView imageView3_press;
    private RelativeLayout imageView1_layout;
    private RelativeLayout imageView2_layout;
    private RelativeLayout imageView3_layout;
    private TextView classname;
    /**
     * Class whose entries are shown and to which commits are posted; it stays null when the user
     * has no classes, because initData then assigns nothing.
     */
    private String classId;
    /**
     * Source paths of the chosen pictures, at most three, since the select button, displayWindow
     * and both openers check size < 3 first. Their order matches the three preview slots and the
     * indexes of the delete icons.
     */
    private ArrayList<String> imagePathArr = new ArrayList<String>();
    private EditText contentEdit;
    /**
     * Path of the picture just taken or picked; selectControl resets it to the empty string after
     * each use.
     */
    private String cameraPath = "";
    /**
     * Preview bitmaps decoded from the compressed files. refreshImage recycles and clears them
     * before building new ones, so an index here equals the slot it is shown in.
     */
    private ArrayList<Bitmap> bitmapArr = new ArrayList<Bitmap>();
    private List<ReceiveEducationModel> lists;
    /**
     * Paths of the compressed JPEG copies written by refreshImage. Commit uploads this list, not
     * imagePathArr, and the empty-post check counts it.
     */
    private List<String> pathList = new ArrayList<String>();
    /**
     * Id of today's entry when the latest list starts with one, otherwise empty; it is sent as the
     * "id" parameter on commit.
     */
    private String id = "";

    @Override
    protected int setContentViewResId() {
        return R.layout.main_education_publish_layout;
    }

    @Override
    protected void findWigetAndListener() {
        listView = (ListView) getViewById(R.id.listview);
        backButton = (Button)findViewById(R.id.back);
        backButton.setOnClickListener(this);
        commitButton = (Button) findViewById(R.id.commit);
        commitButton.setOnClickListener(this);
        classname = (TextView) getViewById(R.id.classname);
        classname.setOnClickListener(this);
        contentEdit = (EditText) getViewById(R.id.content);
        attachmentSelectButton = (Button) findViewById(R.id.select);
        attachmentSelectButton.setOnClickListener(this);
        imageView1 = (ImageView) findViewById(R.id.imageView1);
        imageView2 = (ImageView) findViewById(R.id.imageView2);
        imageView3 = (ImageView) findViewById(R.id.imageView3);
        imageView1_press = (ImageView) getViewById(R.id.imageView1_press);
        imageView1_press.setOnClickListener(this);
        imageView2_press = (ImageView) getViewById(R.id.imageView2_press);
        imageView2_press.setOnClickListener(this);
        imageView3_press = (ImageView) getViewById(R.id.imageView3_press);
        imageView3_press.setOnClickListener(this);
        imageView1_layout = (RelativeLayout) getViewById(R.id.imageView1_layout);
        imageView2_layout = (RelativeLayout) getViewById(R.id.imageView2_layout);
        imageView3_layout = (RelativeLayout) getViewById(R.id.imageView3_layout);
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        lists = new ArrayList<ReceiveEducationModel>();
        adapter = new MainEducationListAdapter(this, lists, mHandler);
        listView.setAdapter(adapter);
        // With no class the page stays empty: no class is selected and no list request is made.
        if (ScmApplication.user.getClass_ids() != null && ScmApplication.user.getClass_ids().size() > 0) {
            classId = ScmApplication.user.getClass_ids().get(0).getClass_id();
            classname.setText(ScmApplication.user.getClass_ids().get(0).getClass_name());
            taskGetInfo(classId);
        }
    }

    /**
     * The same handler is given to MainEducationListAdapter and SelectMixModeDialog through their
     * constructors, so their messages arrive here; message 17 carries a String that replaces the
     * content box text.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 17:
                    contentEdit.setText((String) msg.obj);
                    break;
                // class chosen in SelectMixModeDialog
                case 4368:
                    ClassInfoModel model = (ClassInfoModel) msg.obj;
                    classname.setText(model.getClass_name());
                    classId = model.getClass_id();
                    taskGetInfo(classId);
                    break;
                default:
                    break;
            }
        }

        ;
    };

    private void taskGetInfo(String classId) {
        // Asks for the class's entries using today's date in DateUtil.yyyy_MM_dd format, plus the
        // user's rank name and id, concatenated as given. Task id 1 routes the parsed
        // List<ReceiveEducationModel> to case 1 of onPostExecute.
        String url = "http://app.example/api/Classroom?class_id=" + classId + "&date=" + AppTools.getTime(DateUtil.yyyy_MM_dd) + "&rank_name=" + ScmApplication.user.getRank_name() + "&user_id=" + ScmApplication.user.getId();
        RequestTask task = new RequestTask(this);
        task.setId(1);
        addTask(task);
        progressDialogFlag = true;
        task.execute(url, new TypeToken<List<ReceiveEducationModel>>() {
        });
    }

    private void taskAddInfo(HashMap<String, String> params, List<String> pathList) {
        RequestTask task = new RequestTask(this);
        task.setId(0);
        addTask(task);
        progressDialogFlag = true;
        // Posts the fields together with the compressed picture files in pathList. The response is
        // parsed as a String, and task id 0 sends it to case 0 of onPostExecute, where only the
        // exact text "success" counts as done.
        task.execute("http://app.example/api/PostClassRoom?parameter=anyword", params, pathList, new TypeToken<String>() {
        }, "");
    }

    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result) {
        super.onPostExecute(task, result);
        if (checkTaskResult(result)) {
            switch (task.getId()) {
                case 0:
                    if (((String) result[0]).equals("success")) {
                        Toast.makeText(this, "发布成功！", Toast.LENGTH_SHORT).show();
                        taskGetInfo(classId);
                    } else {
                        Toast.makeText(this, "请重试！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1:
                    lists.clear();
                    // The parsed response replaces the list. Only when its first item is dated
                    // today does id take that item's id, so the next commit carries it; otherwise
                    // id stays empty.
                    lists = (List<ReceiveEducationModel>) result[0];
                    id = "";
                    if(lists.size()>0){
                        if(AppTools.getTime(DateUtil.yyyy_MM_dd).equals(lists.get(0).getDate())){
                            id = lists.get(0).getId();
                        }
                    }
                    adapter.setData(lists);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // A post needs text or at least one compressed picture. With neither, a toast is
                // shown and nothing is sent.
                if (TextUtils.isEmpty(contentEdit.getText().toString()) && pathList.size() <= 0) {
                    Toast.makeText(this, "作业内容不能为空哦……", Toast.LENGTH_SHORT).show();
                    return;
                }
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("class_id", classId);
                params.put("user_id", ScmApplication.user.getId());
                params.put("memo", contentEdit.getText().toString());
               params.put("id",id);
                taskAddInfo(params, pathList);
                break;
            case R.id.select:
                if (imagePathArr.size() < 3) {
                    displayWindow();
                } else {
                    Toast.makeText(this, "亲，最多三张图片哦！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imageView1_press:
                // The three delete icons map to positions 0 to 2 of imagePathArr, so the index
                // must exist there; refreshImage then lays out the remaining pictures again from
                // slot 0.
                rmoveImage(0);
                break;
            case R.id.imageView2_press:
                rmoveImage(1);
                break;
            case R.id.imageView3_press:
                rmoveImage(2);
                break;
            case R.id.classname:
                if (ScmApplication.user.getClass_ids() != null && ScmApplication.user.getClass_ids().size() > 0) {
                    new SelectMixModeDialog(this, ScmApplication.user.getClass_ids(), mHandler, "请选择").show();
                }
                break;
            default:
                break;
        }
    }

    private void displayWindow() {
        if (imagePathArr.size() < 3) {
            AlertChooser.Builder builder = new AlertChooser.Builder(this);
            builder.setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
                @Override
                public void OnItemClick(AlertChooser window) {
                    window.dismiss();
                }
            });
            builder.addItem("拍照", new AlertChooser.OnItemClickListener() {
                @Override
                public void OnItemClick(AlertChooser window) {
                    openCarmera();
                    window.dismiss();
                }
            });
            builder.addItem("相册", new AlertChooser.OnItemClickListener() {
                @Override
                public void OnItemClick(AlertChooser window) {
                    openGallery();
                    window.dismiss();
                }
            });
            builder.show();
        } else {
            Toast.makeText(this, "最多添加三张照片！", Toast.LENGTH_SHORT).show();
        }

    }

    private void openCarmera() {
        if (imagePathArr.size() < 3) {
            // Only stores the path that AppTools returns; on a camera result (request code 2),
            // onActivityResult replaces it with ScmApplication.imagePath.
            cameraPath = AppTools.getCapturePath(this);
        }
    }

    private void openGallery() {
        if (imagePathArr.size() < 3) {
            AppTools.getSystemImage(this);
        }
    }

    private void rmoveImage(int index) {
        imagePathArr.remove(index);
        refreshImage();
    }

    /**
     * Rebuilds every preview from imagePathArr instead of adding one, so a removal shifts later
     * pictures down. The views are emptied and hidden, old bitmaps are recycled, and pathList is
     * cleared before each source is compressed again into a new file.
     */
    private void refreshImage() {
        if(imagePathArr.size()>=0){
            Log.d("PAGE", imagePathArr.size() + ":SIZE");
            imageView1.setImageBitmap(null);
            imageView2.setImageBitmap(null);
            imageView3.setImageBitmap(null);
            imageView1_layout.setVisibility(View.GONE);
            imageView2_layout.setVisibility(View.GONE);
            imageView3_layout.setVisibility(View.GONE);
            for (int i = 0; i < bitmapArr.size(); i++) {
                Bitmap b = bitmapArr.get(i);
                b.recycle();
            }
            bitmapArr.clear();
            pathList.clear();
            for (int i = 0; i < imagePathArr.size(); i++) {
                // Each pass writes a new file named from the current time plus a random fraction,
                // for example the timestamp followed by something like 4821.337 and ".jpg", so
                // repeated refreshes make distinct names.
                String path = AppTools.getImageCompresPath(MainEducationPublishActivity.this) + "/" + AppTools.getTime("yyyyMMddHHmmss") + Math.random() * 10000 + ".jpg";
                File myCaptureFile = new File(path);
                boolean written = false;
                try {
                    FileOutputStream bos = new FileOutputStream(myCaptureFile);
                    try {
                        // The source is scaled through AppTools.compressImage with 640 and the
                        // target path, then decoded. It is turned by the angle
                        // AppTools.getBitmapDegree reads from the source and written as JPEG at
                        // quality 100. If decoding gives null or the file cannot be opened,
                        // written stays false.
                        Bitmap bitmap = BitmapFactory.decodeFile(AppTools.compressImage(path, 640, imagePathArr.get(i)));
                        int degree = AppTools.getBitmapDegree(imagePathArr.get(i));
                        if (bitmap != null) {
                            Bitmap bp = AppTools.rotateBitmapByDegree(bitmap, degree);
                            written = bp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        }
                    } finally {
                        bos.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    written = false;
                    e.printStackTrace();
                }

                // 无法解码或写入的图片从所选图片中去掉，不上传
                if (!written) {
                    // Removing at i and stepping i back makes the next pass handle the picture
                    // that slid into position i. Example: with three sources where the second
                    // fails, i becomes 0, the loop raises it to 1, and the former third picture
                    // fills slot 1.
                    imagePathArr.remove(i--);
                    continue;
                }
                pathList.add(path);
                bitmapArr.add(BitmapFactory.decodeFile(path));
                // The slot index equals i because bitmapArr grows only on success, in step with i.
                switch (i) {
                    case 0:
                        imageView1.setImageBitmap(bitmapArr.get(i));
                        imageView1_layout.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        imageView2.setImageBitmap(bitmapArr.get(i));
                        imageView2_layout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        imageView3.setImageBitmap(bitmapArr.get(i));
                        imageView3_layout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

        }
    }

    private void playImageView(ImageView imageView) {
        if (imageView == imageView1) {
            showImage(imagePathArr.get(0));
        } else if (imageView == imageView2) {
            showImage(imagePathArr.get(1));
        } else if (imageView == imageView3) {
            showImage(imagePathArr.get(2));
        }
    }

    private void showImage(String path){
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // Request code 2 takes its path from ScmApplication.imagePath, and request code 1
            // resolves the returned Uri in selectControl. Other codes and results other than OK
            // are ignored.
            if (requestCode == 2) {
                cameraPath = ScmApplication.imagePath;
                selectControl(requestCode, data);
            }
            if (requestCode == 1) {
                selectControl(requestCode, data);
            }
        }
    }

    private void selectControl(int type, Intent data) {
        if (type == 2) {
            if (!cameraPath.equals("")) {
                imagePathArr.add(cameraPath);
                refreshImage();
            }
            cameraPath = "";
        } else if (type == 1) {
            // The picked Uri is turned into a file path and passed through the CameraManager
            // singleton before use. An empty path adds nothing.
            CameraManager.intance().setCameraPath(AppTools.getAbsolutePath(MainEducationPublishActivity.this, data.getData()));
            cameraPath = CameraManager.intance().getCameraPath();
            if (!cameraPath.equals("")) {
                imagePathArr.add(cameraPath);
                refreshImage();
            }
            cameraPath = "";
        }
    }
}
