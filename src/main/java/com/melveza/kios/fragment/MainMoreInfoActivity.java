/*
 * Shows a student's profile and up to five linked family contacts, and lets the user replace a
 * contact's photo. initData starts the profile request (task id 14), and onPostExecute sends its
 * result to setResult for the header and details, then fills or hides the five fixed contact rows.
 * Tapping a row photo stores the row number in flag and opens a camera-or-gallery chooser;
 * onActivityResult then takes the image through a square crop, saves it to a per-row file, shows
 * it rounded and uploads it (task id 20). flag, avatarPath and file carry the chosen row and file
 * across these activity round trips, and ScmApplication.photoflag tells onResume to skip one
 * profile reload after a photo flow begins.
 */
package com.melveza.kios.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.Date;

public class MainMoreInfoActivity extends ActivityBase {
    /**
     * Header and detail views that setResult fills; add_count and editTextview are also click
     * targets, and setResult hides them when the loaded profile's locked value is "1".
     */
    private TextView add_count,name,name1, tx_name, tx_sex, tx_age, tx_birthday, tx_hight, tx_weight, tx_heathy,tx_favorite,tx_attrate,editTextview;
    /**
     * Star rating for the performance score; setResult parses the score from text and uses 0 when
     * it is empty.
     */
    private RatingBar tx_display;
    private ImageView tx_prise, imageview;
    /**
     * Starts as an empty model, so the edit button always has a non-null object to pass even
     * before the first load finishes. Each successful task 14 result replaces it, and sendPic
     * reads the parent id from it.
     */
    private InfoModel infoModel = new InfoModel();
    private Button backButton;
    /**
     * Five fixed contact rows; row N shows entry N-1 of the parents list, and rows past the list
     * size are hidden.
     */
    private LinearLayout r1, r2, r3, r4, r5;
    private TextView r1_phone, r2_phone, r3_phone, r4_phone, r5_phone;
    private TextView r1_parent, r2_parent, r3_parent, r4_parent, r5_parent;
    private TextView r1_name, r2_name, r3_name, r4_name, r5_name;
    private ImageView r1_photo, r2_photo, r3_photo, r4_photo, r5_photo;
    /**
     * Log tag for the debug messages in onPostExecute and onResume.
     */
    private static final String TAG = "TAG";
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell a camera shot,
     * a gallery pick and a finished crop apart, so the three must stay distinct.
     */
    final int CAMER = 101;
    final int PHOTO = 102;
    final int CUT = 103;
    /**
     * Selected contact row, 1 to 5, set by the photo click handlers; 0 means no row has been
     * chosen yet. openCarmera, openGallery, the crop result and sendPic all read it, so it has to
     * keep its value from the moment the chooser opens until the upload.
     */
    public int flag = 0;
    /**
     * Target path for the current photo, chosen per row by openCarmera or openGallery; the camera
     * writes here and the camera result reads it back before cropping.
     */
    private String avatarPath;
    /**
     * File at avatarPath; the cropped bitmap is written into it and its path is then uploaded.
     */
    private File file;

    @Override
    protected int setContentViewResId() {
        // Layout holding the header, the detail fields and the five contact rows looked up in
        // findWigetAndListener.
        return R.layout.more_info_layout;
    }

    @Override
    protected void findWigetAndListener() {
        add_count = (TextView)getViewById(R.id.add_count);
        add_count.setOnClickListener(this);
        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        imageview = (ImageView) getViewById(R.id.imageview);
        name = (TextView) getViewById(R.id.name);
        name1 = (TextView) getViewById(R.id.name1);
        editTextview = (TextView) getViewById(R.id.edit);
        editTextview.setOnClickListener(this);
        tx_name = (TextView) getViewById(R.id.tx_name);
        tx_sex = (TextView) getViewById(R.id.tx_sex);
        tx_age = (TextView) getViewById(R.id.tx_age);
        tx_birthday = (TextView) getViewById(R.id.tx_birthday);
        tx_hight = (TextView) getViewById(R.id.tx_high);
        tx_weight = (TextView) getViewById(R.id.tx_weight);
        tx_heathy = (TextView) getViewById(R.id.tx_heath);
        tx_attrate = (TextView) getViewById(R.id.tx_attrate);
        tx_favorite = (TextView) getViewById(R.id.tx_favorite);
        tx_prise = (ImageView) getViewById(R.id.tx_prise);
        tx_display = (RatingBar) getViewById(R.id.tx_display);

        // Each row has a container, phone, relation, name and photo view; the container is what
        // gets hidden when the parents list is shorter than five.
        r1 = (LinearLayout) getViewById(R.id.r1);
        r2 = (LinearLayout) getViewById(R.id.r2);
        r3 = (LinearLayout) getViewById(R.id.r3);
        r4 = (LinearLayout) getViewById(R.id.r4);
        r5 = (LinearLayout) getViewById(R.id.r5);
        r1_phone = (TextView) getViewById(R.id.r1_phone);
        r1_parent = (TextView) getViewById(R.id.r1_parent);
        r1_name = (TextView) getViewById(R.id.r1_name);
        r1_photo = (ImageView) getViewById(R.id.r1_photo);
        r2_phone = (TextView) getViewById(R.id.r2_phone);
        r2_parent = (TextView) getViewById(R.id.r2_parent);
        r2_name = (TextView) getViewById(R.id.r2_name);
        r2_photo = (ImageView) getViewById(R.id.r2_photo);
        r3_phone = (TextView) getViewById(R.id.r3_phone);
        r3_parent = (TextView) getViewById(R.id.r3_parent);
        r3_name = (TextView) getViewById(R.id.r3_name);
        r3_photo = (ImageView) getViewById(R.id.r3_photo);
        r4_phone = (TextView) getViewById(R.id.r4_phone);
        r4_parent = (TextView) getViewById(R.id.r4_parent);
        r4_name = (TextView) getViewById(R.id.r4_name);
        r4_photo = (ImageView) getViewById(R.id.r4_photo);
        r5_phone = (TextView) getViewById(R.id.r5_phone);
        r5_parent = (TextView) getViewById(R.id.r5_parent);
        r5_name = (TextView) getViewById(R.id.r5_name);
        r5_photo = (ImageView) getViewById(R.id.r5_photo);
        // Photo taps are wired only when the logged-in user's locked value is "0"; otherwise the
        // row photos only display and the photo upload flow cannot start. ScmApplication.user must
        // already be set and its locked value non-null.
        if (ScmApplication.user.getLocked().equals("0")) {
            r1_photo.setOnClickListener(this);
            r2_photo.setOnClickListener(this);
            r3_photo.setOnClickListener(this);
            r4_photo.setOnClickListener(this);
            r5_photo.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        // The initial load; onResume may load the profile again later.
        taskGetInfoList();
    }

    private void taskGetInfoList() {
        // The server picks the profile using the logged-in user's id, rank name and parent id,
        // which are concatenated into the query string.
        final String url = "http://kiosk.example/api/UserInfo?user_id=" + ScmApplication.user.getId() + "&rank_name="+ ScmApplication.user.getRank_name() + "&parent_id=" + ScmApplication.user.getParent_id();
        final RequestTask task = new RequestTask(this);
        // onPostExecute switches on id 14 to treat the result as the profile.
        task.setId(14);
        addTask(task);
        progressDialogFlag = true;
        // The anonymous TypeToken subclass keeps the generic type at runtime, so the response can
        // be converted into an InfoModel.
        task.execute(url, new TypeToken<InfoModel>() {
        });
    }

    @Override
    public void onPostExecute(Task<?, ?> task, Object[] result) {
        super.onPostExecute(task, result);
        if (checkTaskResult(result)) {
            switch (task.getId()) {
                case 20:
                    // The upload reply is a plain string: exactly "success" gives the success
                    // toast, and any other value gives the retry toast.
                    if (result[0].equals("success")) {
                        Toast.makeText(this, "上传成功！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "未成功，请重试！", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case 14:

                    // Replaces the shared model so that later edit clicks and photo uploads use
                    // the fresh data.
                    infoModel = (InfoModel) result[0];
                    // The header and details are filled before the rows, whatever the parent main
                    // type is.
                    setResult(infoModel);
                    // Rows are filled or hidden only when parent_mainType is "1"; for any other
                    // value the five rows keep whatever they showed before. parent_mainType and
                    // each parent's rank must be non-null, since equals is called on them.
                    if (infoModel.getParent_mainType().equals("1")) {
                        // There is one branch per list size from 1 to 5. Each branch fills rows 1
                        // to N from entries 0 to N-1 and hides the rows after N; for example, a
                        // list of 3 fills r1 to r3 and hides r4 and r5.
                        if (infoModel.getParents().size() == 1) {
                            r1_phone.setText(infoModel.getParents().get(0).getTel());
                            r1_name.setText(infoModel.getParents().get(0).getName());
                            // Relation label: father, mother, grandpa and grandma map to fixed
                            // labels, "other" uses the parent's own rank name, and any other rank
                            // leaves the label's previous text. The same mapping repeats for every
                            // row below.
                            if (infoModel.getParents().get(0).getParent_rank().equals("father")) {
                                r1_parent.setText("爸爸");
                            } else if (infoModel.getParents().get(0).getParent_rank().equals("mother")) {
                                r1_parent.setText("妈妈");
                            } else if (infoModel.getParents().get(0).getParent_rank().equals("grandpa")) {
                                r1_parent.setText("爷爷");
                            } else if (infoModel.getParents().get(0).getParent_rank().equals("grandma")) {
                                r1_parent.setText("奶奶");
                            } else if (infoModel.getParents().get(0).getParent_rank().equals("other")) {
                                r1_parent.setText(infoModel.getParents().get(0).getParent_rankName());
                            }
                            // A null photo skips the call, so the row keeps the image it already
                            // had; the same null check guards every row's avatar below.
                            if (infoModel.getParents().get(0).getPhoto() != null)
                                AppTools.setImageViewAvatar(r1_photo, infoModel.getParents().get(0).getPhoto(), "0");
                            r2.setVisibility(View.GONE);
                            r3.setVisibility(View.GONE);
                            r4.setVisibility(View.GONE);
                            r5.setVisibility(View.GONE);
                        } else if (infoModel.getParents().size() == 2) {
                            r1_phone.setText(infoModel.getParents().get(0).getTel());
                            r1_name.setText(infoModel.getParents().get(0).getName());
                            if (infoModel.getParents().get(0).getParent_rank().equals("father")) {
                                r1_parent.setText("爸爸");
                            } else if (infoModel.getParents().get(0).getParent_rank().equals("mother")) {
                                r1_parent.setText("妈妈");
                            } else if (infoModel.getParents().get(0).getParent_rank().equals("grandpa")) {
                                r1_parent.setText("爷爷");
                            } else if (infoModel.getParents().get(0).getParent_rank().equals("grandma")) {
                                r1_parent.setText("奶奶");
                            } else if (infoModel.getParents().get(0).getParent_rank().equals("other")) {
                                r1_parent.setText(infoModel.getParents().get(0).getParent_rankName());
                            }
                            if (infoModel.getParents().get(0).getPhoto() != null)
                                AppTools.setImageViewAvatar(r1_photo, infoModel.getParents().get(0).getPhoto(), "0");
                            r2_phone.setText(infoModel.getParents().get(1).getTel());
                            r2_name.setText(infoModel.getParents().get(1).getName());
                            if (infoModel.getParents().get(1).getParent_rank().equals("father")) {
                                r2_parent.setText("爸爸");
                            } else if (infoModel.getParents().get(1).getParent_rank().equals("mother")) {
                                r2_parent.setText("妈妈");
                            } else if (infoModel.getParents().get(1).getParent_rank().equals("grandpa")) {
                                r2_parent.setText("爷爷");
                            } else if (infoModel.getParents().get(1).getParent_rank().equals("grandma")) {
                                r2_parent.setText("奶奶");
                            } else if (infoModel.getParents().get(1).getParent_rank().equals("other")) {
                                r2_parent.setText(infoModel.getParents().get(1).getParent_rankName());
                            }
                            if (infoModel.getParents().get(1).getPhoto() != null)
                                AppTools.setImageViewAvatar(r2_photo, infoModel.getParents().get(1).getPhoto(), "0");
                            r3.setVisibility(View.GONE);
                            r4.setVisibility(View.GONE);
                            r5.setVisibility(View.GONE);
                        } else if (infoModel.getParents().size() == 3) {
                            r1_phone.setText(infoModel.getParents().get(0).getTel());
                            r1_name.setText(infoModel.getParents().get(0).getName());
                            if (infoModel.getParents().get(0).getParent_rank().equals("father")) {
                                r1_parent.setText("爸爸");
                            } else if (infoModel.getParents().get(0).getParent_rank().equals("mother")) {
                                r1_parent.setText("妈妈");
                            } else if (infoModel.getParents().get(0).getParent_rank().equals("grandpa")) {
                                r1_parent.setText("爷爷");
                            } else if (infoModel.getParents().get(0).getParent_rank().equals("grandma")) {
                                r1_parent.setText("奶奶");
                            } else if (infoModel.getParents().get(0).getParent_rank().equals("other")) {
                                r1_parent.setText(infoModel.getParents().get(0).getParent_rankName());
                            }
                            if (infoModel.getParents().get(0).getPhoto() != null)
                                AppTools.setImageViewAvatar(r1_photo, infoModel.getParents().get(0).getPhoto(), "0");
                            r2_phone.setText(infoModel.getParents().get(1).getTel());
                            r2_name.setText(infoModel.getParents().get(1).getName());
                            if (infoModel.getParents().get(1).getParent_rank().equals("father")) {
                                r2_parent.setText("爸爸");
                            } else if (infoModel.getParents().get(1).getParent_rank().equals("mother")) {
                                r2_parent.setText("妈妈");
                            } else if (infoModel.getParents().get(1).getParent_rank().equals("grandpa")) {
                                r2_parent.setText("爷爷");
                            } else if (infoModel.getParents().get(1).getParent_rank().equals("grandma")) {
                                r2_parent.setText("奶奶");
                            } else if (infoModel.getParents().get(1).getParent_rank().equals("other")) {
                                r2_parent.setText(infoModel.getParents().get(1).getParent_rankName());
                            }
                            if (infoModel.getParents().get(1).getPhoto() != null)
                                AppTools.setImageViewAvatar(r2_photo, infoModel.getParents().get(1).getPhoto(), "0");
                            r3_phone.setText(infoModel.getParents().get(2).getTel());
                            r3_name.setText(infoModel.getParents().get(2).getName());
                            if (infoModel.getParents().get(2).getParent_rank().equals("father")) {
                                r3_parent.setText("爸爸");
                            } else if (infoModel.getParents().get(2).getParent_rank().equals("mother")) {
                                r3_parent.setText("妈妈");
                            } else if (infoModel.getParents().get(2).getParent_rank().equals("grandpa")) {
                                r3_parent.setText("爷爷");
                            } else if (infoModel.getParents().get(2).getParent_rank().equals("grandma")) {
                                r3_parent.setText("奶奶");
                            } else if (infoModel.getParents().get(2).getParent_rank().equals("other")) {
                                r3_parent.setText(infoModel.getParents().get(2).getParent_rankName());
                            }
                            if (infoModel.getParents().get(2).getPhoto() != null)
                                AppTools.setImageViewAvatar(r3_photo, infoModel.getParents().get(2).getPhoto(), "0");
                            r4.setVisibility(View.GONE);
                            r5.setVisibility(View.GONE);
                        } else if (infoModel.getParents().size() == 4) {
                            r1_phone.setText(infoModel.getParents().get(0).getTel());
                            r1_name.setText(infoModel.getParents().get(0).getName());
                            if (infoModel.getParents().get(0).getParent_rank().equals("father")) {
                                r1_parent.setText("爸爸");
                            } else if (infoModel.getParents().get(0).getParent_rank().equals("mother")) {
                                r1_parent.setText("妈妈");
                            } else if (infoModel.getParents().get(0).getParent_rank().equals("grandpa")) {
                                r1_parent.setText("爷爷");
                            } else if (infoModel.getParents().get(0).getParent_rank().equals("grandma")) {
                                r1_parent.setText("奶奶");
                            } else if (infoModel.getParents().get(0).getParent_rank().equals("other")) {
                                r1_parent.setText(infoModel.getParents().get(0).getParent_rankName());
                            }
                            if (infoModel.getParents().get(0).getPhoto() != null)
                                AppTools.setImageViewAvatar(r1_photo, infoModel.getParents().get(0).getPhoto(), "0");
                            // Debug log marking that the four-contact branch is running.
                            Log.i(TAG, "41");
                            r2_phone.setText(infoModel.getParents().get(1).getTel());
                            r2_name.setText(infoModel.getParents().get(1).getName());
                            if (infoModel.getParents().get(1).getParent_rank().equals("father")) {
                                r2_parent.setText("爸爸");
                            } else if (infoModel.getParents().get(1).getParent_rank().equals("mother")) {
                                r2_parent.setText("妈妈");
                            } else if (infoModel.getParents().get(1).getParent_rank().equals("grandpa")) {
                                r2_parent.setText("爷爷");
                            } else if (infoModel.getParents().get(1).getParent_rank().equals("grandma")) {
                                r2_parent.setText("奶奶");
                            } else if (infoModel.getParents().get(1).getParent_rank().equals("other")) {
                                r2_parent.setText(infoModel.getParents().get(1).getParent_rankName());
                            }
                            if (infoModel.getParents().get(1).getPhoto() != null)
                                AppTools.setImageViewAvatar(r2_photo, infoModel.getParents().get(1).getPhoto(), "0");
                            r3_phone.setText(infoModel.getParents().get(2).getTel());
                            r3_name.setText(infoModel.getParents().get(2).getName());
                            if (infoModel.getParents().get(2).getParent_rank().equals("father")) {
                                r3_parent.setText("爸爸");
                            } else if (infoModel.getParents().get(2).getParent_rank().equals("mother")) {
                                r3_parent.setText("妈妈");
                            } else if (infoModel.getParents().get(2).getParent_rank().equals("grandpa")) {
                                r3_parent.setText("爷爷");
                            } else if (infoModel.getParents().get(2).getParent_rank().equals("grandma")) {
                                r3_parent.setText("奶奶");
                            } else if (infoModel.getParents().get(2).getParent_rank().equals("other")) {
                                r3_parent.setText(infoModel.getParents().get(2).getParent_rankName());
                            }
                            if (infoModel.getParents().get(2).getPhoto() != null)
                                AppTools.setImageViewAvatar(r3_photo, infoModel.getParents().get(2).getPhoto(), "0");
                            r4_phone.setText(infoModel.getParents().get(3).getTel());
                            r4_name.setText(infoModel.getParents().get(3).getName());
                            if (infoModel.getParents().get(3).getParent_rank().equals("father")) {
                                r4_parent.setText("爸爸");
                            } else if (infoModel.getParents().get(3).getParent_rank().equals("mother")) {
                                r4_parent.setText("妈妈");
                            } else if (infoModel.getParents().get(3).getParent_rank().equals("grandpa")) {
                                r4_parent.setText("爷爷");
                            } else if (infoModel.getParents().get(3).getParent_rank().equals("grandma")) {
                                r4_parent.setText("奶奶");
                            } else if (infoModel.getParents().get(3).getParent_rank().equals("other")) {
                                r4_parent.setText(infoModel.getParents().get(3).getParent_rankName());
                            }
                            if (infoModel.getParents().get(3).getPhoto() != null)
                                AppTools.setImageViewAvatar(r4_photo, infoModel.getParents().get(3).getPhoto(), "0");
                            r5.setVisibility(View.GONE);
                        } else if (infoModel.getParents().size() == 5) {
                            r1_phone.setText(infoModel.getParents().get(0).getTel());
                            r1_name.setText(infoModel.getParents().get(0).getName());
                            if (infoModel.getParents().get(0).getParent_rank().equals("father")) {
                                r1_parent.setText("爸爸");
                            } else if (infoModel.getParents().get(0).getParent_rank().equals("mother")) {
                                r1_parent.setText("妈妈");
                            } else if (infoModel.getParents().get(0).getParent_rank().equals("grandpa")) {
                                r1_parent.setText("爷爷");
                            } else if (infoModel.getParents().get(0).getParent_rank().equals("grandma")) {
                                r1_parent.setText("奶奶");
                            } else if (infoModel.getParents().get(0).getParent_rank().equals("other")) {
                                r1_parent.setText(infoModel.getParents().get(0).getParent_rankName());
                            }
                            if (infoModel.getParents().get(0).getPhoto() != null)
                                AppTools.setImageViewAvatar(r1_photo, infoModel.getParents().get(0).getPhoto(), "0");
                            r2_phone.setText(infoModel.getParents().get(1).getTel());
                            r2_name.setText(infoModel.getParents().get(1).getName());
                            if (infoModel.getParents().get(1).getParent_rank().equals("father")) {
                                r2_parent.setText("爸爸");
                            } else if (infoModel.getParents().get(1).getParent_rank().equals("mother")) {
                                r2_parent.setText("妈妈");
                            } else if (infoModel.getParents().get(1).getParent_rank().equals("grandpa")) {
                                r2_parent.setText("爷爷");
                            } else if (infoModel.getParents().get(1).getParent_rank().equals("grandma")) {
                                r2_parent.setText("奶奶");
                            } else if (infoModel.getParents().get(1).getParent_rank().equals("other")) {
                                r2_parent.setText(infoModel.getParents().get(1).getParent_rankName());
                            }
                            if (infoModel.getParents().get(1).getPhoto() != null)
                                AppTools.setImageViewAvatar(r2_photo, infoModel.getParents().get(1).getPhoto(), "0");
                            r3_phone.setText(infoModel.getParents().get(2).getTel());
                            r3_name.setText(infoModel.getParents().get(2).getName());
                            if (infoModel.getParents().get(2).getParent_rank().equals("father")) {
                                r3_parent.setText("爸爸");
                            } else if (infoModel.getParents().get(2).getParent_rank().equals("mother")) {
                                r3_parent.setText("妈妈");
                            } else if (infoModel.getParents().get(2).getParent_rank().equals("grandpa")) {
                                r3_parent.setText("爷爷");
                            } else if (infoModel.getParents().get(2).getParent_rank().equals("grandma")) {
                                r3_parent.setText("奶奶");
                            } else if (infoModel.getParents().get(2).getParent_rank().equals("other")) {
                                r3_parent.setText(infoModel.getParents().get(2).getParent_rankName());
                            }
                            if (infoModel.getParents().get(2).getPhoto() != null)
                                AppTools.setImageViewAvatar(r3_photo, infoModel.getParents().get(2).getPhoto(), "0");
                            r4_phone.setText(infoModel.getParents().get(3).getTel());
                            r4_name.setText(infoModel.getParents().get(3).getName());
                            if (infoModel.getParents().get(3).getParent_rank().equals("father")) {
                                r4_parent.setText("爸爸");
                            } else if (infoModel.getParents().get(3).getParent_rank().equals("mother")) {
                                r4_parent.setText("妈妈");
                            } else if (infoModel.getParents().get(3).getParent_rank().equals("grandpa")) {
                                r4_parent.setText("爷爷");
                            } else if (infoModel.getParents().get(3).getParent_rank().equals("grandma")) {
                                r4_parent.setText("奶奶");
                            } else if (infoModel.getParents().get(3).getParent_rank().equals("other")) {
                                r4_parent.setText(infoModel.getParents().get(3).getParent_rankName());
                            }
                            if (infoModel.getParents().get(3).getPhoto() != null)
                                AppTools.setImageViewAvatar(r4_photo, infoModel.getParents().get(3).getPhoto(), "0");
                            r5_phone.setText(infoModel.getParents().get(4).getTel());
                            r5_name.setText(infoModel.getParents().get(4).getName());
                            if (infoModel.getParents().get(4).getParent_rank().equals("father")) {
                                r5_parent.setText("爸爸");
                            } else if (infoModel.getParents().get(4).getParent_rank().equals("mother")) {
                                r5_parent.setText("妈妈");
                            } else if (infoModel.getParents().get(4).getParent_rank().equals("grandpa")) {
                                r5_parent.setText("爷爷");
                            } else if (infoModel.getParents().get(4).getParent_rank().equals("grandma")) {
                                r5_parent.setText("奶奶");
                            } else if (infoModel.getParents().get(4).getParent_rank().equals("other")) {
                                r5_parent.setText(infoModel.getParents().get(4).getParent_rankName());
                            }
                            if (infoModel.getParents().get(4).getPhoto() != null)
                                AppTools.setImageViewAvatar(r5_photo, infoModel.getParents().get(4).getPhoto(), "0");
                        } else {
                            // A size of 0, or more than 5, hides all five rows, because there are
                            // only five rows to show entries in.
                            r1.setVisibility(View.GONE);
                            r2.setVisibility(View.GONE);
                            r3.setVisibility(View.GONE);
                            r4.setVisibility(View.GONE);
                            r5.setVisibility(View.GONE);
                        }

                    }
                    break;
            }
        }
    }


    /**
     * Fills the header and the detail fields. The photo and names come from the logged-in user and
     * the rest comes from the loaded model; the method also switches the header into its locked
     * form when required.
     */
    private void setResult(InfoModel model) {
        AppTools.setImageViewAvatar(imageview, ScmApplication.user.getPhoto(), "0");

        name.setText(ScmApplication.user.getReal_name());
        tx_name.setText(ScmApplication.user.getReal_name());
        // Gender, birthday, attendance and hobby are shown exactly as received, without
        // formatting.
        tx_sex.setText(model.getGender());
        tx_birthday.setText(model.getBirthday());
        // Height and weight get their units appended as text; the same raw strings are parsed
        // further down for the body-mass band.
        tx_hight.setText(model.getHeight() + " cm");
        tx_weight.setText(model.getWeight() + " kg");
        tx_attrate.setText(model.getAttendance());
        tx_favorite.setText(model.getHobby());
        // The badge value chooses the medal image: the gold label gives info_08, the silver label
        // gives info_09, and any other non-null value gives info_10. A null badge leaves the image
        // untouched.
        if (model.getBadge() != null) {
            if (model.getBadge().equals("金")) {
                tx_prise.setBackgroundResource(R.drawable.info_08);
            } else if (model.getBadge().equals("银")) {
                tx_prise.setBackgroundResource(R.drawable.info_09);
            } else {
                tx_prise.setBackgroundResource(R.drawable.info_10);
            }
        }
        // Performance is a numeric string parsed directly into the star rating, so "3.5" gives
        // three and a half stars; an empty or null value sets 0. Text that is not a number throws
        // NumberFormatException from parseFloat.
        if (!TextUtils.isEmpty(model.getPerformance())) {
            tx_display.setRating(Float.parseFloat(model.getPerformance()));
        }else{
            tx_display.setRating(0.0f);
        }
        // Used only to read the current year.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        if (!TextUtils.isEmpty(model.getBirthday())) {
            // Age is the difference of the year parts only: the text before the first dash of the
            // birthday, compared with the current year, so the month and day never change it. A
            // birth year 6 below the current year shows 6.
            int origil = Integer.parseInt(model.getBirthday().split("-")[0]);
            int result = Integer.parseInt(df.format(new Date()).split("-")[0]);
            tx_age.setText((result - origil) + "  岁");
        } else {
            tx_age.setText("");
        }
        // Body-mass index is weight in kg divided by the square of height in metres (height /
        // 100). For example, weight 50 and height 160 give 50 / (1.6 * 1.6) ≈ 19.5, which falls in
        // the 18.5 to 24 band. If either value is empty, the default band text is shown without
        // any calculation.
        if (!TextUtils.isEmpty(model.getWeight()) && !TextUtils.isEmpty(model.getHeight())) {
            double normal = (Double.parseDouble(model.getWeight()) / ((Double.parseDouble(model.getHeight()) / 100) * (Double.parseDouble(model.getHeight()) / 100)));
            // Bands: below 18.5, 18.5 up to 24, 24 up to 28, and 28 or more; each lower bound is
            // inclusive.
            if (normal < 18.5) {
                tx_heathy.setText("体重过轻");
            } else if (normal >= 18.5 && normal < 24) {
                tx_heathy.setText("健康体重");
            } else if (normal >= 24 && normal < 28) {
                tx_heathy.setText("超重");
            } else if (normal >= 28) {
                tx_heathy.setText("肥胖");
            }
        } else {
            tx_heathy.setText("健康体重");
        }
        // A locked profile hides the add and edit actions and the name, and shows name1 with the
        // viewer's relation instead; an unlocked profile leaves these views as the layout set
        // them. getLocked and getParent_rank must not be null here.
        if (model.getLocked().equals("1")){
            add_count.setVisibility(View.GONE);
            editTextview.setVisibility(View.GONE);
            name.setVisibility(View.GONE);
            name1.setVisibility(View.VISIBLE);
            if (model.getParent_rank().equals("father")) {
                name1.setText("爸爸");
            } else if (model.getParent_rank().equals("mother")) {
                name1.setText("妈妈");
            } else if (model.getParent_rank().equals("grandpa")) {
                name1.setText("爷爷");
            } else if (model.getParent_rank().equals("grandma")) {
                name1.setText("奶奶");
            } else if (model.getParent_rank().equals("other")) {
                // For "other", the label becomes the rank name of the parent whose phone equals
                // the model's name field. If several parents match, the last one wins; if none
                // match, name1 is left unchanged.
                for (int i = 0;i < model.getParents().size();i++){
                    if (model.getParents().get(i).getTel().equals(model.getName())){
                        name1.setText(model.getParents().get(i).getParent_rankName());
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.edit:
                // Hands the current model to the edit screen under the key "infoModels" and
                // finishes this screen, so the edit screen takes its place instead of stacking on
                // top of it.
                Intent intent = new Intent(this, MainMoreInfoEditActivity.class);
                intent.putExtra("infoModels",infoModel);
                startActivity(intent);
                finish();
                break;
            case R.id.add_count:
                // Opens AddCountActivity without finishing, so pressing back returns here, where
                // onResume may reload the profile.
                Intent i = new Intent();
                i.setClass(this,AddCountActivity.class);
                startActivity(i);
                break;
            case R.id.r1_photo:
                // Each photo records its 1-based row number before the chooser opens; every later
                // step of the photo flow reads it.
                flag = 1;
                displayWindow();
                break;
            case R.id.r2_photo:
                flag = 2;
                displayWindow();
                break;
            case R.id.r3_photo:
                flag = 3;
                displayWindow();
                break;
            case R.id.r4_photo:
                flag = 4;
                displayWindow();
                break;
            case R.id.r5_photo:
                flag = 5;
                displayWindow();
                break;
            default:
                break;
        }
    }

    //弹出窗口
    private void displayWindow() {
        // Marks that a photo flow has started, so the next onResume skips reloading the profile.
        // It is set before any choice is made, so even a cancelled chooser leaves it set until the
        // next resume clears it.
        ScmApplication.photoflag = true;
        AlertChooser.Builder builder = new AlertChooser.Builder(MainMoreInfoActivity.this);
        // Cancel only closes the chooser; flag and photoflag stay as they were set.
        builder.setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser items) {
                items.dismiss();
            }
        });
        // Camera option: prepares the row's file and starts the capture, then closes the chooser.
        builder.addItem("拍照", new AlertChooser.OnItemClickListener() {

            @Override
            public void OnItemClick(AlertChooser items) {
                openCarmera();
                items.dismiss();
            }
        });

        // Gallery option: prepares the row's file and starts the picker, then closes the chooser.
        builder.addItem("相册", new AlertChooser.OnItemClickListener() {

            @Override
            public void OnItemClick(AlertChooser items) {
                openGallery();
                items.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 拍照
     */
    protected void openCarmera() {
        // Each row gets its own file, touxiang1.jpg to touxiang5.jpg, in the directory
        // AppTools.getImageSavePath returns. If flag is outside 1 to 5, no branch runs, and
        // avatarPath and file keep their earlier values.
        if (flag == 1) {
            avatarPath = AppTools.getImageSavePath(this) + "/touxiang1.jpg";
            file = new File(avatarPath);
        }else if (flag == 2){
            avatarPath = AppTools.getImageSavePath(this) + "/touxiang2.jpg";
            file = new File(avatarPath);
        }else if (flag == 3){
            avatarPath = AppTools.getImageSavePath(this) + "/touxiang3.jpg";
            file = new File(avatarPath);
        } else if (flag == 4){
            avatarPath = AppTools.getImageSavePath(this) + "/touxiang4.jpg";
            file = new File(avatarPath);
        }else if (flag == 5){
            avatarPath = AppTools.getImageSavePath(this) + "/touxiang5.jpg";
            file = new File(avatarPath);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Any old file at that path is deleted first, so the camera writes a fresh image; a new
        // File object for the same path then replaces the old reference.
        if (file.exists()) {
            file.delete();
            file = null;
            file = new File(avatarPath);
        }
        // The camera saves the full image to this file URI instead of returning it in the result,
        // which is why the CAMER result reads the image back from avatarPath.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, CAMER);
    }

    /*
    * 打开图片选择器
    * */
    protected void openGallery() {
        // Same per-row path choice as openCarmera; here the file only becomes the destination for
        // the cropped bitmap, because the gallery returns its own URI.
        if (flag == 1) {
            avatarPath = AppTools.getImageSavePath(this) + "/touxiang1.jpg";
            file = new File(avatarPath);
        }else if (flag == 2){
            avatarPath = AppTools.getImageSavePath(this) + "/touxiang2.jpg";
            file = new File(avatarPath);
        }else if (flag == 3){
            avatarPath = AppTools.getImageSavePath(this) + "/touxiang3.jpg";
            file = new File(avatarPath);
        } else if (flag == 4){
            avatarPath = AppTools.getImageSavePath(this) + "/touxiang4.jpg";
            file = new File(avatarPath);
        }else if (flag == 5){
            avatarPath = AppTools.getImageSavePath(this) + "/touxiang5.jpg";
            file = new File(avatarPath);
        }
        // Any earlier image for this row is deleted before picking, so the file will hold only the
        // new crop.
        if (file.exists()) {
            file.delete();
            file = null;
            file = new File(avatarPath);
        }
        // ACTION_PICK on the external images collection, with an image MIME type, asks for one
        // picture; its URI comes back in the result intent.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PHOTO);
    }

    /*
    * 回调方法
    * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMER:
                    // The camera wrote to avatarPath, so the image is read from there rather than
                    // from data.
                    File file1 = new File(avatarPath);
                    startPhotoZoom(Uri.fromFile(file1));
                    break;
                case PHOTO:
                    // A gallery result with no intent, or with no URI, is ignored.
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            startPhotoZoom(uri);
                        }
                    }
                    break;
                case CUT:
                    try {
                        // The crop screen was asked for return-data, so the 200 by 200 bitmap
                        // arrives in the extras under "data". Missing data or extras throw, and
                        // the catch below handles that.
                        Bitmap photo = (Bitmap) data.getExtras().getParcelable("data"); // 解析返回的图片
                        // Overwrites the row's file with the crop at JPEG quality 100;
                        // try-with-resources closes the stream before the path is uploaded.
                        try (FileOutputStream foutput = new FileOutputStream(file)) {
                            photo.compress(Bitmap.CompressFormat.JPEG, 100, foutput);
                        }
                        // Only the row named by flag gets the rounded bitmap and the upload; a
                        // flag outside 1 to 5 saves the file but shows and sends nothing.
                        if (flag == 1) {
                            r1_photo.setImageBitmap(AppTools.toRoundBitmap(photo));
                            sendPic(file.getPath());
                        } else if (flag == 2) {
                            r2_photo.setImageBitmap(AppTools.toRoundBitmap(photo));
                            sendPic(file.getPath());
                        } else if (flag == 3) {
                            r3_photo.setImageBitmap(AppTools.toRoundBitmap(photo));
                            sendPic(file.getPath());
                        } else if (flag == 4) {
                            r4_photo.setImageBitmap(AppTools.toRoundBitmap(photo));
                            sendPic(file.getPath());
                        } else if (flag == 5) {
                            r5_photo.setImageBitmap(AppTools.toRoundBitmap(photo));
                            sendPic(file.getPath());
                        }
                    } catch (Exception e) {
                        // Any failure while reading, saving or showing the crop is logged and
                        // reported with the retry toast instead of ending the activity.
                        e.printStackTrace();
                        Toast.makeText(this, "未成功，请重试！", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    /**
     * 裁剪图片
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪切的图片的宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CUT);
    }

    /**
     * Uploads the saved crop for the row in flag, using the parent id from entry flag-1 of the
     * loaded parents list; for example, flag 3 uses the third parent. The reply is handled under
     * id 20 in onPostExecute.
     */
    private void sendPic(String filepath) {
        final String url = "http://kiosk.example/api/PostUserLogo?student_id=" + ScmApplication.user.getId() + "&parent_id=" + infoModel.getParents().get(flag-1).getParent_id() + "&rank_name=" + ScmApplication.user.getRank_name();
        final RequestTask task = new RequestTask(this);
        task.setId(20);
        addTask(task);
        progressDialogFlag = true;
        task.execute(url,filepath,new TypeToken<String>() {
        }, "","","");
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the camera or gallery returns, the reload is skipped, so the model and rows stay
        // as they are while the crop continues.
        if (!ScmApplication.photoflag){
            taskGetInfoList();
            Log.i(TAG,"1");
        }
        ScmApplication.photoflag = false;
        // When the input method reports itself active, the window is set to keep the soft keyboard
        // hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            );
        }
    }
}
