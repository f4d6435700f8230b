/*
 * Builds the "more" tab: the user's avatar, name and class name at the top, and rows that open
 * other screens, show a phone dialog, check for an update or quit. Tapping the avatar offers
 * camera or gallery, and either result goes to the system crop activity. The cropped 200x200
 * bitmap is written to avatarPath, shown as a round image and uploaded as task 20. The update row
 * fetches version info as task 24 and hands it to UpdateVersion. Request codes CAMER, PHOTO and
 * CUT tie each startActivityForResult call to its branch in onActivityResult.
 */
package com.melveza.kios.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.location.demo.MapActivity;
import com.google.gson.reflect.TypeToken;
import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.framework.FragmentBase;
import com.melveza.kios.framework.Task;
import com.melveza.kios.framework.entity.AppLicationModel;
import com.melveza.kios.framework.network.RequestTask;
import com.melveza.kios.framework.utils.AlertChooser;
import com.melveza.kios.framework.utils.AppConfig;
import com.melveza.kios.framework.utils.AppTools;
import com.melveza.kios.framework.utils.UpdateVersion;
import com.melveza.kios.pay.PpActivity;
import com.melveza.kios.utils.MoreCustomerPhoneDialogView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class MainMoreFragment extends FragmentBase{
	
	/**
	 * Static, so the avatar view of the most recently set up fragment can be reached without an
	 * instance.
	 */
	public static ImageView imageView;
	private TextView name;
	private GridView gridView;
	private RelativeLayout top_pic,more_info_layout,more_approval_layout,more_fee_layout,more_pwd_layout,
	more_about_layout,more_exit_layout,more_location_layout,more_jinji_layout,more_temperature_layout,
	more_update_layout,more_contact,more_check;
	/**
	 * Fixed file under the app's image save path. The camera writes here, and the cropped bitmap
	 * overwrites it before upload.
	 */
	private String avatarPath;
	private File file;
	/**
	 * Request codes matched in onActivityResult; they must stay distinct from each other.
	 */
	final int CAMER=101,PHOTO=102,CUT=103;
	private String picurl;  //大头像地址
	

	@Override
	protected int setContentViewResId() {
		return R.layout.main_fragment_more_layout;
	}

	@Override
	protected void findWigetAndListener() {
		imageView=(ImageView) getViewById(R.id.imageview);
		imageView.setOnClickListener(this);
		name=(TextView) getViewById(R.id.name);
		gridView=(GridView) getViewById(R.id.gridview);
		top_pic=(RelativeLayout) getViewById(R.id.top_pic);
		top_pic.setOnClickListener(this);
		more_info_layout=(RelativeLayout) getViewById(R.id.more_info_layout);
		more_approval_layout=(RelativeLayout) getViewById(R.id.more_approval_layout);
		more_fee_layout=(RelativeLayout) getViewById(R.id.more_fee_layout);
		more_pwd_layout=(RelativeLayout) getViewById(R.id.more_pwd_layout);
		more_about_layout=(RelativeLayout) getViewById(R.id.more_about_layout);
		more_exit_layout=(RelativeLayout) getViewById(R.id.more_exit_layout);
		more_location_layout=(RelativeLayout) getViewById(R.id.more_location_layout);
		more_jinji_layout=(RelativeLayout) getViewById(R.id.more_yingji_layout);
		more_temperature_layout=(RelativeLayout) getViewById(R.id.more_temperature_layout);
		more_update_layout=(RelativeLayout) getViewById(R.id.more_update_layout);
		more_contact=(RelativeLayout) getViewById(R.id.more_contact); 
		more_check=(RelativeLayout) getViewById(R.id.more_check);
		more_info_layout.setOnClickListener(this);
		more_approval_layout.setOnClickListener(this);
		more_fee_layout.setOnClickListener(this);
		more_pwd_layout.setOnClickListener(this);
		more_about_layout.setOnClickListener(this);
		more_exit_layout.setOnClickListener(this);
		more_location_layout.setOnClickListener(this);
		more_jinji_layout.setOnClickListener(this);
		more_temperature_layout.setOnClickListener(this);
		more_contact.setOnClickListener(this);
		more_check.setOnClickListener(this);
		more_update_layout.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		//用户设置
		AppTools.setImageViewAvatar(imageView, ScmApplication.user.getPhoto(),"0");
		avatarPath=AppTools.getImageSavePath(getActivity())+"/touxiang.jpg";
		file=new File(avatarPath);
		name.setText(ScmApplication.user.getReal_name());
		//classname
		List<String>list=new ArrayList<String>();
		list.add(ScmApplication.user.getClass_name());
		// A grid with a single item, the user's class name, drawn with the class_item layout.
		ArrayAdapter<String>adapter=new ArrayAdapter<String>(getActivity(), R.layout.class_item,list);
		gridView.setAdapter(adapter);
	}
	
	private void sendPic(String filepath){
		String url="http://app.campus-service.example/api/PostUserLogo?user_id="+ScmApplication.user.getId()+"&rank_name="+ScmApplication.user.getRank_name();
		RequestTask task=new RequestTask(this);
		task.setId(20);
		addTask(task);
		progressDialogFlag=true;
		// Passes the saved avatar path alongside the URL. The reply is parsed as a String and
		// compared with "success" in onPostExecute.
		task.execute(url,filepath,new TypeToken<String>(){},"","","");
	}
	
	
	private void taskUpdateVersion(){
		String url="http://app.campus-service.example/api/Version?agent=android";
		RequestTask task=new RequestTask(this);
		task.setId(24);
		// The version check runs with the progress flag off, unlike the avatar upload.
		progressDialogFlag=false;
		addTask(task);
		task.execute(url,new TypeToken<AppLicationModel>(){});
	}
	
	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		super.onPostExecute(task, result);
		// Results are switched on the task id directly, without a checkTaskResult step.
		switch (task.getId()) {
			case 20:
				if(result[0].equals("success")){
					Toast.makeText(getActivity(), "上传成功！", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(getActivity(), "未成功，请重试！", Toast.LENGTH_SHORT).show();
				}
				break;
			case 24:
				UpdateVersion updateVersion=new UpdateVersion(getActivity(),(AppLicationModel) result[0], 1);
				updateVersion.showIsUpdata();
				break;
		}
	}

	@Override
	public void onClick(View arg0) {
		super.onClick(arg0);
		switch(arg0.getId()){
		case R.id.top_pic:
			// Users whose parent_mainType is "0" go to MainMoreInfo1Activity; all others go to
			// MainMoreInfoActivity.
			if(ScmApplication.user.getParent_mainType().equals("0")){
				 jumpIntent(MainMoreInfo1Activity.class);
			}else{
				jumpIntent(MainMoreInfoActivity.class);
			}
			break;
		case R.id.imageview:
			displayWindow();
			break;
		case R.id.more_info_layout:
			jumpIntent(MainInfoActivity.class);
			break;
		case R.id.more_approval_layout:
			jumpIntent(SlideQjActivity.class);
			break;
		case R.id.more_check:
			jumpIntent(MainExamineActivity.class);
			break;
		case R.id.more_fee_layout:
			jumpIntent(PpActivity.class);
			break;
		case R.id.more_temperature_layout:
			jumpIntent(MainMoreHealthActivity.class);
			break;
		case R.id.more_location_layout:
			jumpIntent(MapActivity.class);
			break;
		case R.id.more_yingji_layout:
			// Offers the call dialog only when a teacher phone number is present; otherwise it
			// shows a toast.
			if(!TextUtils.isEmpty(ScmApplication.user.getTeacherTel())){
				new MoreCustomerPhoneDialogView(getActivity(),ScmApplication.user.getTeacherTel(), ScmApplication.user.getTeacherName()).show();
			}else{
				Toast.makeText(getActivity(), "暂无电话！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.more_contact:
			//到客服电话
			new MoreCustomerPhoneDialogView(getActivity(),"010-55501234", "联系客服").show();
			break;
		case R.id.more_pwd_layout:
			jumpIntent(SlideChangePwdActivity.class);
			break;
		case R.id.more_update_layout:
			//到下载
			taskUpdateVersion();
			break;
		case R.id.more_about_layout:
			jumpIntent(SlideAboutActivity.class);
			break;
		 case R.id.more_exit_layout:
	            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	            builder.setMessage("您确定退出吗？")
	                   .setTitle("友情提示")
	                   .setPositiveButton("确定",new DialogInterface.OnClickListener(){
	                       public void onClick(DialogInterface arg0, int arg1) {
	                    	   // The flag is written before the process is killed, because nothing
	                    	   // after killProcess can be relied on to run.
	                    	   AppConfig.setData("flag", "1");
	                           android.os.Process.killProcess(android.os.Process.myPid());
	                           System.exit(0);
	                       }
	                   })
	                   .setNegativeButton("取消", null);
	            AlertDialog alert = builder.create();
	            alert.show();
			break;
		}
	}
	
	/**
	 * Starts the target screen with a plain explicit intent and no extras.
	 */
	private void jumpIntent(Class<?>cls){
		Intent intent=new Intent(getActivity(), cls);
		startActivity(intent);
	}
	
	/**
	 * A three-option chooser offering camera, gallery or cancel. Each option dismisses the chooser
	 * after acting.
	 */
	private void displayWindow() {
		AlertChooser.Builder alertChooser = new AlertChooser.Builder(getActivity());
		alertChooser.setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
			@Override
			public void OnItemClick(AlertChooser alertChooser) {
				alertChooser.dismiss();
			}
		});
		alertChooser.addItem("拍照", new AlertChooser.OnItemClickListener() {
			@Override
			public void OnItemClick(AlertChooser alertChooser) {
				openCarmera();
				alertChooser.dismiss();
			}
		});
		alertChooser.addItem("相册", new AlertChooser.OnItemClickListener() {
			@Override
			public void OnItemClick(AlertChooser alertChooser) {
				openGallery();
				alertChooser.dismiss();
			}
		});
		alertChooser.show();
	}
	
	protected void openCarmera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Deletes any earlier capture and creates a new File for the same path, so the camera
		// output starts fresh.
		if (file.exists()) {
			file.delete();
			file=null;
			file=new File(avatarPath);
		}
		// EXTRA_OUTPUT makes the camera write the image to the file, so the CAMER branch reads the
		// file rather than the returned intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		startActivityForResult(intent, CAMER);
	}
	
	protected void openGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK,null);
		// Limits the picker to images in external media storage; the chosen item's URI comes back
		// in the result intent.
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
		startActivityForResult(intent, PHOTO);
	}
	
	 @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		 super.onActivityResult(requestCode, resultCode, data);
		 // Cancelled results are ignored for all three request codes.
		 if (resultCode == Activity.RESULT_OK) {
	        	switch (requestCode) {
	            case CAMER: { //调用相机，并去裁剪
	            	// Reads the photo back from the same avatarPath the camera was told to write
	            	// to.
	            	File file=new File(avatarPath);
	            	startPhotoZoom(Uri.fromFile(file));
	                break;
	            }
	            case PHOTO:
	            	// A gallery result with no intent or no URI is dropped without any message.
	            	if (data != null) {
	                	Uri uri = data.getData();
	                	if (uri != null) {
	                		startPhotoZoom(uri);
	                	}
	                }
	                break;
	            case CUT:
	                try {
	                	// The crop was asked for return-data, so the bitmap arrives in the "data"
	                	// extra. A missing extra or a failed write lands in the catch, which shows
	                	// the retry toast.
	                	Bitmap bMap = (Bitmap) data.getExtras().getParcelable("data"); 
	                	// try-with-resources closes the stream before the file is uploaded.
	                	// Quality 100 asks for the highest JPEG quality, and the field file points
	                	// at avatarPath.
	                	try (FileOutputStream stream=new FileOutputStream(file)) {
	                		bMap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
	                	}
	                	// Shows a rounded copy of the bitmap, while the square JPEG written above
	                	// is the one uploaded.
	                	imageView.setImageBitmap(AppTools.toRoundBitmap(bMap));
	                	sendPic(file.getPath());
	                	} catch (Exception e) {
	                	e.printStackTrace();
	                	Toast.makeText(getActivity(), "未成功，请重试！", Toast.LENGTH_SHORT).show();
	                }
	           break;
	        }
	     }
	    }
	
	public void startPhotoZoom(Uri uri) {
        // Uses the crop action by its string name. The extras below ask for a 1:1 selection scaled
        // to 200x200 pixels.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // return-data true makes the crop return the bitmap inside the result intent, where the
        // CUT branch reads it.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CUT);
	}  
}
