/*
 * Shows one picture on a pager page, loaded with Glide from either a local path or a remote URL.
 * getInstance packs the PicModel and a tag into the arguments bundle, and onCreate reads them
 * back. onCreateView then chooses the source and size by the tag: "select" uses getPath and fills
 * the parent, while any other tag uses getUrl and a square as wide as the screen. The inflated
 * view is cached in rootView, so later calls return the same view without loading the picture
 * again.
 */
package com.nortatia.brillianceadshop.view.preview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.model.PicModel;

/**
 * 单张图片预览
 */

public class PicFrag extends Fragment{
    private PicModel mPath;
    private String mTag;
    private View rootView;
    /**
     * The arguments bundle is kept when the system recreates the fragment, so the model and tag
     * come back through onCreate.
     */
    public static Fragment getInstance(PicModel path,String tag){
        PicFrag f = new PicFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("path", path);
        bundle.putString("tag", tag);
        f.setArguments(bundle);
        return f;
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPath = (PicModel) bundle.getSerializable("path");
            mTag = bundle.getString("tag");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.item_pic,null);
            ImageView image = rootView.findViewById(R.id.image);
            String path;
            // A null tag takes the URL branch here and the square branch below, so both checks
            // agree; mPath must be non-null by this point.
            if ("select".equals(mTag))path = mPath.getPath();
            else path = mPath.getUrl();
            //加载图片
            Glide.with(getActivity()).load(path).into(image);
            // The cast requires the image's parent in item_pic to be a LinearLayout.
            LinearLayout.LayoutParams param = ((LinearLayout.LayoutParams) image.getLayoutParams());
            if (mTag != null && mTag.equals("select")){
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                param.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                DisplayMetrics dm = getResources().getDisplayMetrics();
                // For example, a 1080-pixel-wide screen gives a 1080 by 1080 image.
                int width = dm.widthPixels;
                param.width = width;
                param.height = width;
            }
            image.setLayoutParams(param);
        }
        return rootView;
    }

}
