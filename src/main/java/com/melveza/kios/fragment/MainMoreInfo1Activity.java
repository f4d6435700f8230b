/*
 * Shows the logged-in child's profile and the matching parent's card, and lets the user replace
 * the parent photo. initData fires two requests, ids 14 (child info) and 15 (parent list), and
 * onPostExecute routes each result by id to setResult or setParentResult. Tapping the parent photo
 * is wired only when the user's locked flag is "0", and it opens a chooser. The camera or gallery
 * image then goes through a square crop; the cropped bitmap is written to the file chosen in
 * openCarmera or openGallery, shown rounded, and uploaded as request 20. avatarPath and file are
 * shared across these steps, so they must be set before the crop result returns.
 */
package com.melveza.kios.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.fragment.entity.InfoModel;
import com.melveza.kios.fragment.entity.Parentes;
import com.melveza.kios.framework.ActivityBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AlertChooser;
import com.melveza.kios.framework.utils.AppTools;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 
 * 宝宝信息
 *
 */
public class MainMoreInfo1Activity extends ActivityBase {

    private Button backButton;
    /**
     * Replaced by the server's model when request 14 succeeds.
     */
    private InfoModel infoModel = new InfoModel();
    private TextView c_name;// 昵称
    private TextView tx_name;// 姓名
    private TextView tx_sex;// 性别
    private TextView tx_age;// 年龄
    private TextView tx_birthday;// 生日
    private TextView tx_hight;// 身高
    private TextView tx_weight;// 体重
    private TextView tx_heathy;// 健康
    private TextView tx_attrate;// 出勤率
    private TextView tx_favorite;// 兴趣爱好
    private ImageView tx_prise;// 奖牌
    private RatingBar tx_display;// 表现情况
    private TextView name;
    private ImageView imageview;
    private TextView r_phone;
    private TextView r_name;
    private TextView r_parent;
    private TextView add_count;
    private TextView editTextview;
    /**
     * Filled from request 15; only entries whose phone equals the logged-in user's phone are
     * shown.
     */
    private List<Parentes> parenteses;
    private ImageView r_photo;

    private static final String TAG = "TAG";
    /* 头像路径 */
    private String avatarPath;

    /**
     * Target the cropped bitmap is written to and uploaded from; set by openCarmera or openGallery
     * and read in the CUT branch of onActivityResult.
     */
    private File file;

    /**
     * Request codes that let onActivityResult tell camera, gallery and crop results apart.
     */
    final int CAMER = 0x65;

    final int PHOTO = 0x66;

    final int CUT = 0x67;

    public int flag = 0;// 第几个家长

    @Override
    protected int setContentViewResId() {
        return R.layout.activity_main_more_info1;
    }

    @Override
    protected void findWigetAndListener() {
        c_name = getViewById(R.id.c_name);
        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        imageview = getViewById(R.id.imageview);
        tx_name = getViewById(R.id.tx_name);
        tx_sex = getViewById(R.id.tx_sex);
        tx_age = getViewById(R.id.tx_age);
        tx_birthday = getViewById(R.id.tx_birthday);
        tx_hight = getViewById(R.id.tx_high);
        tx_weight = getViewById(R.id.tx_weight);
        tx_heathy = getViewById(R.id.tx_heath);
        tx_attrate = getViewById(R.id.tx_attrate);
        tx_favorite = getViewById(R.id.tx_favorite);
        tx_prise = getViewById(R.id.tx_prise);
        tx_display = getViewById(R.id.tx_display);

        r_phone = getViewById(R.id.r_phone);
        r_name = getViewById(R.id.r_name);
        r_photo = getViewById(R.id.r_photo);
        // Only users whose locked flag is "0" get a clickable photo, so for anyone else the pick,
        // crop and upload chain cannot start.
        if (ScmApplication.user.getLocked().equals("0")) {
            r_photo.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        parenteses = new ArrayList<Parentes>();
        // The two requests run independently, and each result arrives through onPostExecute keyed
        // by the id set on its task.
        taskGetInfoList();
        taskGetParentList();
    }

    private void taskGetInfoList() {
        String url = "http://api.kindergarten.example/api/UserInfo?" + "user_id=" + ScmApplication.user.getId() + "&rank_name="
                + ScmApplication.user.getRank_name() + "&parent_id=" + ScmApplication.user.getParent_id();
        RequestTask requestTask = new RequestTask(this);
        // Id 14 sends the InfoModel result to setResult in onPostExecute.
        requestTask.setId(14);
        addTask(requestTask);
        progressDialogFlag = true;
        requestTask.execute(url, new TypeToken<InfoModel>() {
        });
    }

    private void taskGetParentList() {
        String url = "http://api.kindergarten.example/api/GetParentList?" + "user_id=" + ScmApplication.user.getId() + "&rank_name=" + ScmApplication.user.getRank_name() + "&para=parentPhoto";
        RequestTask tack = new RequestTask(this);
        // Id 15 sends the parent list to the phone-matching loop in onPostExecute.
        tack.setId(15);
        addTask(tack);
        progressDialogFlag = true;
        tack.execute(url, new TypeToken<List<Parentes>>() {
        });
    }

    @SuppressWarnings({ "unchecked" })
    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result) {
        super.onPostExecute(task, result);

        if (checkTaskResult(result)) {
            switch (task.getId()) {
                case 14:
                    infoModel = (InfoModel) result[0];
                    setResult(infoModel);
                    break;
                case 15:
                    // Every parent whose phone equals the user's phone is rendered in turn, so if
                    // several match the last one stays on screen, and if none match the card keeps
                    // its layout defaults.
                    parenteses = (List<Parentes>) result[0];
                    for (int i = 0; i < parenteses.size(); i++) {
                        if (parenteses.get(i).getTel().equals(ScmApplication.user.getTel())) {
                            setParentResult((parenteses.get(i)));
                        }
                    }

                    break;
                case 20:
                    // Request 20 is the photo upload from sendPic, and its reply body is compared
                    // with "success".
                    if (result[0].equals("success")) {
                        Toast.makeText(this, "上传成功！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "未成功，请重试！", Toast.LENGTH_SHORT).show();
                    }

                    break;
                default:
                    break;
            }
        }
    }

    private void setResult(InfoModel model) {
        // The name and photo come from the logged-in user rather than the model; every other field
        // comes from the model.
        AppTools.setImageViewAvatar(imageview, ScmApplication.user.getPhoto(), "0");

        c_name.setText(ScmApplication.user.getReal_name());
        tx_name.setText(ScmApplication.user.getReal_name());
        tx_sex.setText(model.getGender());
        tx_birthday.setText(model.getBirthday());
        tx_hight.setText(model.getHeight() + " cm");
        tx_weight.setText(model.getWeight() + " kg");
        tx_attrate.setText(model.getAttendance());
        tx_favorite.setText(model.getHobby());

        // A null badge leaves the medal background unchanged, and any value other than the two
        // named ones gets the third drawable.
        if (model.getBadge() != null) {
            if (model.getBadge().equals("金")) {
                tx_prise.setBackgroundResource(R.drawable.info_08);

            } else if (model.getBadge().equals("银")) {
                tx_prise.setBackgroundResource(R.drawable.info_09);

            } else {
                tx_prise.setBackgroundResource(R.drawable.info_10);

            }
        }
        // Performance is a numeric string used directly as the star rating; an empty value means
        // zero stars.
        if (!TextUtils.isEmpty(model.getPerformance())) {
            tx_display.setRating(Float.parseFloat((model.getPerformance())));
        } else {
            tx_display.setRating(0);
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        if (!TextUtils.isEmpty(model.getBirthday())) {
            // Age is only the current year minus the birth year, so months and days are ignored: a
            // birth year four less than the current year shows 4 whatever the month.
            int origil = Integer.parseInt(model.getBirthday().split("-")[0]);
            int result = Integer.parseInt(formatter.format(new Date()).split("-")[0]);
            tx_age.setText((result - origil) + "  岁");
        } else {
            tx_age.setText("");
        }
        // If height or weight is missing, the label falls back to the normal-weight text instead
        // of computing an index.
        if (TextUtils.isEmpty(model.getWeight()) || TextUtils.isEmpty(model.getHeight())) {
            tx_heathy.setText("健康体重");
        } else {
            // 按BMI判断体重情况
            double sh = (Double.parseDouble(model.getHeight()) / 100) * (Double.parseDouble(model.getHeight()) / 100);
            // Height is in cm, so it is divided by 100 before squaring: 110 cm gives 1.1 × 1.1 =
            // 1.21, and 20 kg / 1.21 ≈ 16.5, which is below 18.5 and shows the underweight label.
            double percent = Double.parseDouble(model.getWeight()) / (sh);
            // The bounds 18.5, 24 and 28 split the index into four bands with exclusive upper
            // bounds, so exactly 24.0 counts as overweight.
            if (percent < 18.5) {
                tx_heathy.setText("体重过轻");
            } else if (percent >= 18.5 && percent < 24) {
                tx_heathy.setText("健康体重");
            } else if (percent >= 24 && percent < 28) {
                tx_heathy.setText("超重");
            } else if (percent >= 28) {
                tx_heathy.setText("肥胖");
            }
        }
    }

    private void setParentResult(Parentes model) {
        AppTools.setImageViewAvatar(r_photo, model.getPhoto(), "0");
        r_phone.setText(model.getTel());
        // Ranks are matched exactly; a rank outside these five leaves r_name with its previous
        // text, and "other" shows the rank name supplied by the server.
        if (model.getParent_rank().equals("father")) {
            r_name.setText("爸爸");
        } else if (model.getParent_rank().equals("mother")) {
            r_name.setText("妈妈");
        } else if (model.getParent_rank().equals("grandpa")) {
            r_name.setText("爷爷");
        } else if (model.getParent_rank().equals("grandma")) {
            r_name.setText("奶奶");
        } else if (model.getParent_rank().equals("other")) {
            r_name.setText(model.getParent_rankName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.r_photo:
                // Reachable only when the click listener was set in findWigetAndListener.
                displayWindow();
                break;
        }
    }

    private void displayWindow() {
        // The chooser has three choices: cancel only closes it, and the other two start the camera
        // or the gallery and then close it.
        com.melveza.kios.framework.utils.AlertChooser.Builder builder = new com.melveza.kios.framework.utils.AlertChooser.Builder(
                this);

        builder.setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(com.melveza.kios.framework.utils.AlertChooser dialog) {
                dialog.dismiss();
            }
        });
        builder.addItem("拍照", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(com.melveza.kios.framework.utils.AlertChooser dialog) {
                openCarmera();
                dialog.dismiss();
            }
        });
        builder.addItem("相册", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(com.melveza.kios.framework.utils.AlertChooser dialog) {
                openGallery();
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 打开相机
     */
    protected void openCarmera() {
        // Camera and gallery share one fixed file name in the app's image folder, so each new
        // photo replaces the previous one.
        avatarPath = AppTools.getImageSavePath(MainMoreInfo1Activity.this) + "/touxiang6" + ".jpg";
        file = new File(avatarPath);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Any earlier image at this path is deleted first, so the camera writes into an empty
        // target.
        if (file.exists()) {
            file.delete();
            file = null;
            file = new File(avatarPath);
        }
        // EXTRA_OUTPUT makes the camera save the full image to this file, and the CAMER branch
        // finds it again through avatarPath.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, CAMER);
    }

    /**
     * 从相册中选择图片
     */
    protected void openGallery() {
        avatarPath = AppTools.getImageSavePath(MainMoreInfo1Activity.this) + "/touxiang6" + ".jpg";

        file = new File(avatarPath);
        // The old file is cleared here too, because the crop result is later written to this same
        // path.
        if (file.exists()) {
            file.delete();
            file = null;
            file = new File(avatarPath);
        }
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result from the camera, gallery or crop stops the chain here.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case CAMER: {
                // The camera result carries no URI here, so the image is located again through
                // avatarPath.
                File file = new File(avatarPath);
                startPhotoZoom(Uri.fromFile(file));
                break;
            }

            case PHOTO:
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        startPhotoZoom(uri);
                    }
                }
                break;

            case CUT:
                try {
                    // Because startPhotoZoom sets return-data, the cropped bitmap arrives in the
                    // extras under "data". It is written to file as a JPEG at quality 100 before
                    // upload. Missing extras, a null bitmap or a write error all land in the
                    // catch, which shows a retry message.
                    Bitmap bitmap = data.getExtras().getParcelable("data");
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    }
                    r_photo.setImageBitmap(AppTools.toRoundBitmap(bitmap));
                    sendPic(file.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "未成功，请重试！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 裁剪图片
     * 
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {

        // Asks an external crop activity for a 1:1 region scaled to 200 × 200 pixels, and its
        // result comes back with request code CUT.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CUT);
    }

    private void sendPic(String filepath) {
        String url = "http://api.kindergarten.example/api/PostUserLogo?" + "student_id=" + ScmApplication.user.getId() + "&parent_id="
                + ScmApplication.user.getParent_id() + "&rank_name=" + ScmApplication.user.getRank_name();

        RequestTask tack = new RequestTask(this);
        tack.setId(20);
        addTask(tack);
        // Sends the image at filepath to the logo endpoint, and the String reply is handled under
        // id 20 in onPostExecute.
        tack.execute(url, filepath, new TypeToken<String>() {
        }, "", "", "");
    }
}
