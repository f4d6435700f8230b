/*
 * Compares the server version code in an AppLicationModel with the installed package's
 * versionCode. When the server's code is higher, it shows a dialog with the version name and memo
 * whose download button opens the model's url with ACTION_VIEW. When there is no update, a toast
 * appears only for type 1, so any other type stays silent. Construct it with a context that can
 * host a dialog, then call showIsUpdata.
 */
package com.melveza.kios.framework.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.melveza.kios.framework.entity.AppLicationModel;

/**
 * 检查更新：有新版本时提示下载
 */
public class UpdateVersion
{
    private Context context;
    private AppLicationModel model;
    /** 1 为手动检查，已是最新版本时也提示 */
    private int type;

    public UpdateVersion(Context context, AppLicationModel model, int type)
    {
        this.context = context;
        this.model = model;
        this.type = type;
    }

    /**
     * 比较版本，有新版本时弹框提示下载
     */
    public void showIsUpdata()
    {
        if (isNewVersion())
        {
            // A null memo is shown as empty text; the negative button only closes the dialog.
            new AlertDialog.Builder(context)
                    .setTitle("发现新版本")
                    .setMessage("最新版本：" + model.getVersionName() + "\n" + (model.getMemo() == null ? "" : model.getMemo()))
                    .setPositiveButton("立即下载", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                            // The download URL is opened by whatever app handles ACTION_VIEW for
                            // it.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getUrl()));
                            context.startActivity(intent);
                        }
                    })
                    .setNegativeButton("以后再说", null)
                    .show();
        }
        else if (type == 1)
        {
            Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 服务器上的版本号是否大于本机的版本号
     */
    private boolean isNewVersion()
    {
        try
        {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The server code is trimmed and parsed, so " 12 " beats an installed 11 and an equal
            // code is not an update. A non-numeric value throws NumberFormatException, which this
            // catch does not handle.
            return Integer.parseInt(model.getVersionCode().trim()) > info.versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // If the package cannot be found, the app is treated as having no update.
            return false;
        }
    }
}
