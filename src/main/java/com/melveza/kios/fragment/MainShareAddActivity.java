/*
 * Lets the user write a share message, attach up to three pictures from the camera or the gallery,
 * and upload them with the user's identity. Picking goes select button → displayWindow chooser →
 * openCarmera or openGallery, and the picked file returns through onActivityResult and
 * selectControl, which append its source path to imagePathArr. Each change calls refreshImage,
 * which rewrites every selected source as a fresh compressed, rotated JPEG and rebuilds pathList,
 * bitmapArr and the three thumbnail slots from scratch. Commit sends the form fields and pathList
 * as request 0. Only the exact reply "success" ends the screen, with result code 17.
 */
package com.melveza.kios.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AlertChooser;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.framework.utils.CameraManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainShareAddActivity extends ActivityBase{
    private Button attachmentSelectButton;
    private Button backButton;
    private Button commitButton;
    private TextView classname;
    private EditText contentMessage;

    private RelativeLayout imageView1_layout;
    private RelativeLayout imageView2_layout;
    private RelativeLayout imageView3_layout;

    // 第一张图片、第二张图片和第三张图片的缩略图
    private ImageView imageView1,imageView2, imageView3;
    // 点击对应三张图片时的框
    private ImageView imageView1_press,imageView2_press, imageView3_press;
    /**
     * Source paths of the chosen pictures; the index is the thumbnail slot, and the select button
     * allows a new pick only while fewer than three are held.
     */
    private ArrayList<String> imagePathArr = new ArrayList<String>();
    /**
     * Holds only the path of the current pick and is reset to "" once selectControl has handled
     * it.
     */
    private String cameraPath = "";
    // 三张位图
    private ArrayList<Bitmap> bitmapArr = new ArrayList<Bitmap>();
    /**
     * Paths of the compressed copies, which are what gets uploaded; refreshImage rebuilds it in
     * the same order as imagePathArr.
     */
    private List<String> pathList = new ArrayList<>();
    @Override
    protected int setContentViewResId() {
        return R.layout.main_share_add_layout;
    }

    @Override
    protected void findWigetAndListener() {
        backButton = (Button)findViewById(R.id.back);
        backButton.setOnClickListener(this);
        commitButton = (Button)findViewById(R.id.commit);
        commitButton.setOnClickListener(this);
        classname = (TextView)getViewById(R.id.classname);
        classname.setOnClickListener(this);
        attachmentSelectButton = (Button)findViewById(R.id.select);
        attachmentSelectButton.setOnClickListener(this);
        imageView1 = (ImageView)findViewById(R.id.imageView1);
        imageView2 = (ImageView)findViewById(R.id.imageView2);
        imageView3 = (ImageView)findViewById(R.id.imageView3);
        imageView1_press = (ImageView)getViewById(R.id.imageView1_press);
        imageView1_press.setOnClickListener(this);
        imageView2_press = (ImageView)getViewById(R.id.imageView2_press);
        imageView2_press.setOnClickListener(this);
        imageView3_press = (ImageView)getViewById(R.id.imageView3_press);
        imageView3_press.setOnClickListener(this);
        imageView1_layout = (RelativeLayout)getViewById(R.id.imageView1_layout);
        imageView2_layout = (RelativeLayout)getViewById(R.id.imageView2_layout);
        imageView3_layout = (RelativeLayout)getViewById(R.id.imageView3_layout);

        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);

        contentMessage = (EditText)getViewById(R.id.content_message);
    }

    @Override
    protected void initData() {

    }

    private void taskShareInfo(HashMap<String,String>parm,List<String>imagePathList) {
        RequestTask requestTask = new RequestTask(this);
        // onPostExecute matches id 0 to read the share reply.
        requestTask.setId(0);

        this.addTask(requestTask);
        progressDialogFlag = true;
        // The TypeToken asks for the reply as a plain String, which onPostExecute then compares
        // with "success".
        requestTask.execute("http://service.example/api/ReleaseShareInfo?parameter=anyword", parm, imagePathList, new TypeToken<String>(){},"");
    }

    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result) {
        super.onPostExecute(task, result);
        // Any failed result shows a toast and returns before the reply is examined.
        if(!checkTaskResult(result)){
            Toast.makeText(this,"\u5f53\u524d\u7f51\u7edc\u4e0d\u597d\uff0c\u8bf7\u91cd\u8bd5...",Toast.LENGTH_SHORT).show();
            return;
        }
        switch (task.getId()){
            case 0:
                String reply = (String)result[0];
                // Only the exact string "success" counts; any other reply leaves the screen open
                // so the user can send again.
                if(reply.equals("success")){
                    Toast.makeText(this,"\u5206\u4eab\u6210\u529f\uff01",Toast.LENGTH_SHORT).show();
                    // Result code 17 with an empty Intent tells the caller a share was posted.
                    setResult(17,new Intent());
                    finish();
                }else{
                    Toast.makeText(this,"\u8bf7\u91cd\u8bd5\uff01",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                AppTools.dismissSoftKey(view);
                finish();
                break;
            case R.id.commit:
                // Refused only when the text is empty and no image is attached; empty text with
                // one image is still sent.
                if(TextUtils.isEmpty(contentMessage.getText().toString())&&pathList.size()<=0){
                    Toast.makeText(this,"\u5206\u4eab\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a\u54e6\u2026\u2026",Toast.LENGTH_SHORT).show();
                }else{
                    HashMap<String,String>parm = new HashMap<String, String>();
                    parm.put("user_id", ScmApplication.user.getId());
                    parm.put("rank_name",ScmApplication.user.getRank_name());
                    parm.put("class_id",ScmApplication.user.getClass_id());
                    // The message goes as typed and may be an empty string when images are
                    // attached.
                    parm.put("message",contentMessage.getText().toString());
                    taskShareInfo(parm,pathList);
                }
                break;
            case R.id.select:
                // Three slots exist, so the chooser opens only while fewer than three pictures are
                // held.
                if (imagePathArr.size() < 3) {
                    displayWindow();
                } else {
                    Toast.makeText(this, "\u4eb2\uff0c\u6700\u591a\u4e09\u5f20\u56fe\u7247\u54e6\uff01", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imageView1_press:
                // Each press overlay removes the picture in its own slot, indices 0 to 2.
                rmoveImage(0);
                break;
            case R.id.imageView2_press:
                rmoveImage(1);
                break;
            case  R.id.imageView3_press:
                rmoveImage(2);
                break;

        }
    }
    // 弹出拍照/相册选择对话框
    private void displayWindow(){
        if (imagePathArr.size() < 4) {
            AlertChooser.Builder alertBuilder  = new AlertChooser.Builder(this);
            alertBuilder.setNegativeItem("\u53d6\u6d88", new AlertChooser.OnItemClickListener() {
                @Override
                public void OnItemClick(AlertChooser alert) {
                    alert.dismiss();
                }
            });
            alertBuilder.addItem("\u62cd\u7167", new AlertChooser.OnItemClickListener() {
                @Override
                public void OnItemClick(AlertChooser alert) {
                    // The camera or gallery is started before the chooser is dismissed; the picked
                    // file comes back later through onActivityResult.
                    openCarmera();
                    alert.dismiss();
                }
            });
            alertBuilder.addItem("\u76f8\u518c", new AlertChooser.OnItemClickListener() {
                @Override
                public void OnItemClick(AlertChooser alert) {
                    openGallery();
                    alert.dismiss();
                }
            });
            alertBuilder.show();
        } else {
            Toast.makeText(this, "\u6700\u591a\u6dfb\u52a0\u56db\u5f20\u7167\u7247\uff01", Toast.LENGTH_SHORT).show();
        }

    }
    // 调用拍照接口
    private void openCarmera() {
        // Stores the path AppTools.getCapturePath returns; for a camera result, onActivityResult
        // replaces it with ScmApplication.imagePath.
        if(imagePathArr.size()<3)
            cameraPath = AppTools.getCapturePath(this);
    }
    // 调用文件选择接口
    private void openGallery() {
        if (imagePathArr.size()<3)
           AppTools.getSystemImage(this);
    }

    // 删除指定位置的图片(imagePathArr数组和刷新界面)
    private void rmoveImage(int psition){
        // Later entries shift down and refreshImage rebuilds every slot, so removing slot 0 of
        // three moves slot 1 to 0 and slot 2 to 1.
        imagePathArr.remove(psition);
        refreshImage();
    }

    /**
     * 刷新界面，首先是在imagePathArr数组中遍历各个路径
     * 然后将遍历的各个图片路径转换成三个Bitmap
     * 以便于刷新三个ImageView
     */
    private void refreshImage() {
        if(imagePathArr.size()>=0) {
            Log.d("PAGE",imagePathArr.size()+":SIZE");
            // Views are cleared and every slot hidden first, so a slot without a picture stays
            // hidden and no view still shows a bitmap that is recycled below.
            imageView1.setImageBitmap(null);
            imageView2.setImageBitmap(null);
            imageView3.setImageBitmap(null);
            imageView1_layout.setVisibility(View.GONE);
            imageView2_layout.setVisibility(View.GONE);
            imageView3_layout.setVisibility(View.GONE);
            // Old thumbnails are recycled to free their pixel memory before the list is emptied.
            for (int i = 0;i<bitmapArr.size();i++){
                bitmapArr.get(i).recycle();
            }
            bitmapArr.clear();
            pathList.clear();
            for (int i = 0; i < imagePathArr.size(); i++) {
                // 压缩并按拍摄角度旋转选中的图片
                String compressImgPath = AppTools.getImageCompresPath(this)
                        + "/" + AppTools.getTime("yyyyMMddHHmmss") + Math.random() * 10000 + ".jpg";

                FileOutputStream fos;
                File file = new File(compressImgPath);
                boolean written = false;
                try{
                    fos = new FileOutputStream(file);
                    try {
                        // The source is first compressed by AppTools.compressImage, given 640, and
                        // decoded, then turned by the angle AppTools.getBitmapDegree reads for the
                        // source.
                        Bitmap bitmapOrg = BitmapFactory.decodeFile(AppTools.compressImage(compressImgPath, 640, imagePathArr.get(i)));
                        int degrees = AppTools.getBitmapDegree(imagePathArr.get(i));
                        if(bitmapOrg != null){
                            bitmapOrg = AppTools.rotateBitmapByDegree(bitmapOrg, degrees);
                            // written becomes true only when the JPEG encode at quality 100
                            // succeeds; a null decode leaves it false.
                            written = bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                        }
                    } finally {
                        // The stream is closed in finally, so a failed decode or encode does not
                        // leave it open.
                        fos.close();//关闭流
                    }

                } catch (FileNotFoundException e) {
                    // An unopenable output file leaves written false, so the picture is dropped
                    // below.
                    e.printStackTrace();
                } catch (IOException e) {
                    written = false;
                    e.printStackTrace();
                }

                // An image that cannot be decoded or written is dropped from the selection, so the
                // upload list holds only complete files.
                if (!written) {
                    // i-- keeps the loop on the same index after the removal shifts later entries:
                    // with three pictures and the second failing, the old third is processed next
                    // as index 1.
                    imagePathArr.remove(i--);
                    continue;
                }
                pathList.add(compressImgPath);

                // Failed pictures are removed from imagePathArr and never added here, so bitmapArr
                // index i matches imagePathArr index i and slot i.
                bitmapArr.add(BitmapFactory.decodeFile(compressImgPath));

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
                }
            }
        }
    }
    /**
     * Maps a thumbnail view to the source path of its slot, 0 to 2.
     */
    private void playImageView(ImageView v){
        if(v==imageView1){
            showImage(imagePathArr.get(0));
        }else if(v==imageView2){
            showImage(imagePathArr.get(1));
        }else if(v==imageView3){
            showImage(imagePathArr.get(2));
        }
    }
    private void showImage(String s) {

    }

    /**
     * 处理拍照和相册选择的返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; only RESULT_OK adds a picture.
        if (Activity.RESULT_OK == resultCode) {
            // Request code 2 is handled as a camera result and 1 as a gallery result, so these
            // must match the codes AppTools starts the camera and gallery with.
            if(requestCode == 2){
                // The camera result's path is taken from ScmApplication.imagePath rather than from
                // the path stored by openCarmera.
                cameraPath = ScmApplication.imagePath;
                selectControl(2, data);
            }
            if(requestCode == 1){
                selectControl(1, data);
            }
        }
    }

    /**
     * 控制缩略图路径的添加，拍照和相册分别进行
     *
     * @param flag
     * @param data
     */
    private void selectControl(int flag, Intent data) {
        if (flag == 2) {
            // An empty path is skipped without refreshing, and cameraPath is reset either way.
            if (!cameraPath.equals("")) {
                imagePathArr.add(cameraPath);
                refreshImage();
            }
            cameraPath = "";
        } else if (flag == 1) {
            // The returned content URI is turned into a file path by AppTools.getAbsolutePath,
            // stored in the CameraManager singleton and read back.
            CameraManager.intance().setCameraPath(AppTools.getAbsolutePath(this, data.getData()));
            cameraPath = CameraManager.intance().getCameraPath();
            if (!cameraPath.equals("")) {
                imagePathArr.add(cameraPath);
                refreshImage();
            }
            cameraPath = ""; //把缓存的地址，赋值为空。
        }
    }

}
