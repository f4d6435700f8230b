/*
 * Static helpers for network state, showing remote images in ImageViews, bitmap cropping and
 * rotation, camera, gallery and phone intents, resolving image file paths and shrinking images to
 * JPEG. A remote image loads through an AsyncTask: the view first gets a placeholder and is tagged
 * with the URL, the bitmap is downloaded and decoded in the background, and onPostExecute sets it
 * only if the tag still matches, reporting each stage to an optional ImageLoadingListener. Camera
 * capture uses request code 2 and gallery picking uses request code 1, so the caller's
 * onActivityResult must check for those codes.
 */
package com.melveza.kios.framework.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.melveza.kios.R;
import com.melveza.kios.ScmApplication;
import com.melveza.kios.framework.network.RequestTask;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;

public class AppTools
{
    /**
     * 网络是否可用
     */
    public static boolean netWorkJuder()
    {
        // Uses the application context from AppConfig rather than a caller's context. It returns
        // true only when there is an active network that reports itself connected; no active
        // network gives false.
        ConnectivityManager manager = (ConnectivityManager) AppConfig.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 显示网络图片，type 为 "0" 时是头像，"1" 时是内容图片；加载完成前显示默认图
     */
    public static void setImageViewAvatar(ImageView imageView, String url, String type)
    {
        setImageViewAvatar(imageView, url, type, (ImageLoadingListener) null);
    }

    /**
     * 显示网络图片，并把加载的开始、失败、取消和完成告诉 listener（可为 null）
     */
    public static void setImageViewAvatar(final ImageView imageView, final String url, String type, final ImageLoadingListener listener)
    {
        // Any type other than "0", including null, gets the picture placeholder. Writing
        // "0".equals(type) avoids a null check.
        imageView.setImageResource("0".equals(type) ? R.drawable.default_avatar : R.drawable.default_picture);
        // For a null or empty URL the placeholder stays, the listener gets an IO_ERROR failure
        // with no cause, and no task starts.
        if (url == null || url.length() == 0)
        {
            if (listener != null)
            {
                listener.onLoadingFailed(url, imageView, new FailReason(FailReason.FailType.IO_ERROR, null));
            }
            return;
        }
        // The tag records which URL the view currently expects. A later call on the same view,
        // such as a recycled list row, overwrites it, so an older download that finishes late is
        // reported as cancelled instead of replacing the newer image.
        imageView.setTag(url);
        if (listener != null)
        {
            listener.onLoadingStarted(url, imageView);
        }
        new AsyncTask<Void, Void, Bitmap>()
        {
            // Kept when decodeStream returns null without throwing, meaning the bytes could not be
            // decoded. It is replaced by IO_ERROR when opening or reading the stream throws.
            private FailReason failReason = new FailReason(FailReason.FailType.DECODING_ERROR, null);

            @Override
            protected Bitmap doInBackground(Void... params)
            {
                try
                {
                    // RequestTask.resolveUrl produces the address that is actually opened. The
                    // finally block closes the stream even when decoding fails.
                    InputStream in = new URL(RequestTask.resolveUrl(url)).openStream();
                    try
                    {
                        return BitmapFactory.decodeStream(in);
                    }
                    finally
                    {
                        in.close();
                    }
                }
                catch (Exception e)
                {
                    failReason = new FailReason(FailReason.FailType.IO_ERROR, e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap)
            {
                // Failure is checked before the tag, so a stale download that fails still reports
                // failure rather than cancellation.
                if (bitmap == null)
                {
                    if (listener != null)
                    {
                        listener.onLoadingFailed(url, imageView, failReason);
                    }
                }
                else if (!url.equals(imageView.getTag()))
                {
                    if (listener != null)
                    {
                        listener.onLoadingCancelled(url, imageView);
                    }
                }
                else
                {
                    imageView.setImageBitmap(bitmap);
                    if (listener != null)
                    {
                        listener.onLoadingComplete(url, imageView, bitmap);
                    }
                }
            }
        }.execute();
    }

    /**
     * 显示网络图片，defaultResId 不为 0 时用它作默认图
     */
    public static void setImageViewAvatar(ImageView imageView, String url, String type, int defaultResId)
    {
        // The default image is set after the task has started and overrides the type-based
        // placeholder; 0 keeps that placeholder. A successful download still replaces it later.
        setImageViewAvatar(imageView, url, type);
        if (defaultResId != 0)
        {
            imageView.setImageResource(defaultResId);
        }
    }

    /**
     * 显示网络图片（课程表用）
     */
    public static void setImageViewAvatar1(ImageView imageView, String url, String type)
    {
        // Behaves exactly like the three-argument setImageViewAvatar.
        setImageViewAvatar(imageView, url, type);
    }

    /**
     * 显示网络图片（育儿列表用）
     */
    public static void setNewImageViewAvatar(ImageView imageView, String url, String type)
    {
        // Behaves exactly like the three-argument setImageViewAvatar.
        setImageViewAvatar(imageView, url, type);
    }

    /**
     * 按格式取当前时间
     */
    public static String getTime(String pattern)
    {
        // Formats the current moment with DateUtil, for example with "yyyyMMddHHmmss" for file
        // names.
        return DateUtil.convertDate2String(new Date(), pattern);
    }

    /**
     * 把图片裁成圆形
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Crops the centred square whose side is the shorter dimension. For a 200x100 bitmap: side
        // 100, left 50, top 0, so the source rect (50,0)-(150,100) is drawn into a 100x100 output.
        int side = Math.min(width, height);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        Bitmap output = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Clears the output to fully transparent, so pixels outside the circle stay transparent.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(side / 2f, side / 2f, side / 2f, paint);
        // The opaque circle is drawn first. SRC_IN then keeps the bitmap's pixels only where the
        // circle's alpha is, which leaves the corners transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Rect src = new Rect(left, top, left + side, top + side);
        Rect dst = new Rect(0, 0, side, side);
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

    /**
     * 隐藏软键盘
     */
    public static void dismissSoftKey(View view)
    {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the window the given view is attached to, with no flags.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 打电话；没有拨号权限时打开拨号界面
     */
    public static void callPhone(Context context, String phone)
    {
        Uri uri = Uri.parse("tel:" + phone);
        // The permission is checked at call time. If it is granted, ACTION_CALL dials immediately;
        // otherwise ACTION_DIAL opens the dialer with the number filled in, which needs no
        // permission.
        if (context.checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
        {
            context.startActivity(new Intent(Intent.ACTION_CALL, uri));
        }
        else
        {
            context.startActivity(new Intent(Intent.ACTION_DIAL, uri));
        }
    }

    /**
     * 拍照，返回照片保存路径（请求码 2）
     */
    public static String getCapturePath(Activity activity)
    {
        // The path is the image directory plus a 14-digit timestamp to the second plus ".jpg", so
        // file names have one-second resolution.
        String path = getImageSavePath(activity) + "/" + getTime("yyyyMMddHHmmss") + ".jpg";
        activity.startActivityForResult(getCaptureIntent(path), 2);
        // Also stored in the static ScmApplication.imagePath, which each later capture overwrites.
        ScmApplication.imagePath = path;
        return path;
    }

    /**
     * 拍照，返回照片保存路径（请求码 2）
     */
    public static String getCapturePath(Fragment fragment)
    {
        // The fragment must be attached, because getActivity supplies the directory. The result
        // arrives in the fragment's onActivityResult.
        String path = getImageSavePath(fragment.getActivity()) + "/" + getTime("yyyyMMddHHmmss") + ".jpg";
        fragment.startActivityForResult(getCaptureIntent(path), 2);
        ScmApplication.imagePath = path;
        return path;
    }

    private static Intent getCaptureIntent(String path)
    {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        return intent;
    }

    /**
     * 从相册选图（请求码 1）
     */
    public static void getSystemImage(Activity activity)
    {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Limits the picker to external images; the result intent's data holds the chosen image's
        // URI, which getAbsolutePath can turn into a path.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Uri 转文件路径，失败返回 ""
     */
    public static String getAbsolutePath(Context context, Uri uri)
    {
        try
        {
            // A file URI already carries its path. Any other URI is queried through the content
            // resolver for the DATA column.
            if ("file".equals(uri.getScheme()))
            {
                return uri.getPath();
            }
            Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
            if (cursor != null)
            {
                try
                {
                    // Returns the first row's DATA value. No row, a null value, a null cursor or
                    // any exception all fall through to the "" result.
                    if (cursor.moveToFirst() && cursor.getString(0) != null)
                    {
                        return cursor.getString(0);
                    }
                }
                finally
                {
                    cursor.close();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 压缩图片的保存目录（末尾没有 "/"）
     */
    public static String getImageCompresPath(Context context)
    {
        return getFilesDir(context, "compress");
    }

    /**
     * 头像、照片的保存目录（末尾没有 "/"）
     */
    public static String getImageSavePath(Context context)
    {
        return getFilesDir(context, "image");
    }

    private static String getFilesDir(Context context, String name)
    {
        // Prefers the app-specific external directory, which is null when external storage is
        // unavailable, and then falls back to files/<name> in internal storage. mkdirs creates the
        // directory if it is missing, and the path is returned in either case.
        File dir = context.getExternalFilesDir(name);
        if (dir == null)
        {
            dir = new File(context.getFilesDir(), name);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 把 srcPath 的图片按最长边 maxSide 压缩到 toPath，返回 toPath
     */
    public static String compressImage(String toPath, int maxSide, String srcPath)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // Doubles the sample size while one more halving would still leave the longest side at
        // least maxSide. For side 4000 and maxSide 1000: 2000 >= 1000 gives 2, 1000 >= 1000 gives
        // 4, 500 stops, so the image is decoded at about 1000.
        while (side / (sampleSize * 2) >= maxSide)
        {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        // If the file cannot be decoded, nothing is written but toPath is still returned, so the
        // return value alone does not show whether a file was produced.
        if (bitmap == null)
        {
            return toPath;
        }
        side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > maxSide)
        {
            // Scales so the longest side equals maxSide exactly. A decoded 1500x1000 with maxSide
            // 1000 gives a scale of about 0.667 and a 1000x667 result; Math.max(1, ...) keeps each
            // dimension at least 1 pixel.
            float scale = (float) maxSide / side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same instance, and recycling it in that case would
            // destroy the bitmap that is about to be written.
            if (scaled != bitmap)
            {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        try
        {
            FileOutputStream out = new FileOutputStream(toPath);
            try
            {
                // Written as JPEG at quality 80. An IOException is only printed, and toPath is
                // still returned.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.flush();
            }
            finally
            {
                out.close();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        bitmap.recycle();
        return toPath;
    }

    /**
     * 读取图片的旋转角度
     */
    public static int getBitmapDegree(String path)
    {
        try
        {
            ExifInterface exif = new ExifInterface(path);
            // Maps the EXIF orientation to clockwise degrees. A missing tag or any other value,
            // including mirrored orientations, gives 0, and so does an unreadable file.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation)
            {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 按角度旋转图片
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Rotates the whole bitmap with the matrix, so a 90-degree turn of a 400x300 bitmap yields
        // 300x400. Filtering is on to smooth the result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
