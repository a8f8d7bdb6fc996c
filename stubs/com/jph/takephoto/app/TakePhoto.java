/*
 * Stand-in for TakePhoto (com.jph.takephoto.app.TakePhoto); not the real library.
 * Picks a photo from the gallery or the camera through Android's own intents and hands its path to the
 * TakeResultListener. Only the members this app calls.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

public interface TakePhoto {

    /** Picks one image with the system gallery (ACTION_PICK). */
    void onPickFromGallery();

    /** Takes a photo with the camera app (ACTION_IMAGE_CAPTURE), saved to outPutUri. */
    void onPickFromCapture(Uri outPutUri);

    /** Compresses the picked image with the config before handing it over. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void setTakePhotoOptions(TakePhotoOptions options);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    /** To be called from the activity's onActivityResult. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
