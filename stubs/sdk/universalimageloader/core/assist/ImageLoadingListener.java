package universalimageloader.core.assist;

import android.graphics.Bitmap;

/**
 * Stand-in for Universal-Image-Loader's loading callback, which can't be had here: no registry
 * serves this package. AppTools.setImageViewAvatar reports a load through it.
 */
public interface ImageLoadingListener
{
    void onLoadingStarted();

    void onLoadingFailed(FailReason failReason);

    void onLoadingComplete(Bitmap loadedImage);

    void onLoadingCancelled();
}
