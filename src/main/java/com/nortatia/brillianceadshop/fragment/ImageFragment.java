/*
 * Creates one full-size picture page. newInstance stores the url in the fragment arguments, and
 * onCreateView builds an ImageView in code and has Glide load that url into it.
 */
package com.nortatia.brillianceadshop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nortatia.brillianceadshop.R;

/**
 * One page of a goods picture pager: the picture at the "url" argument, filling the page.
 */
public class ImageFragment extends Fragment {

    /**
     * Keeping the url in the arguments rather than a field preserves it when the system recreates
     * the fragment.
     */
    public static ImageFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView image = new ImageView(getActivity());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Without arguments the url is null, and Glide then shows the error drawable instead of
        // throwing.
        String url = getArguments() != null ? getArguments().getString("url") : null;
        // Glide.with(this) ties the load to this fragment's lifecycle, so the request stops or is
        // cleared along with the fragment.
        Glide.with(this).load(url)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(image);
        return image;
    }
}
