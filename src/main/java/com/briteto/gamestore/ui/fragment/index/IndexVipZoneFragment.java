/*
 * Builds the VIP page by inflating its layout and loading a bundled drawable into the banner image
 * through Glide.
 */
package com.briteto.gamestore.ui.fragment.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.briteto.gamestore.R;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class IndexVipZoneFragment extends Fragment {
    public ImageView bannerImage;
    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_vip_pot_item, container, false);
        bannerImage = view.findViewById(R.id.banner_image);

        LinearLayout linearLayout = view.findViewById(R.id.buttom_layout);

        // Glide.with(getActivity()) ties the load to the activity's lifecycle. The CircleCrop
        // transform crops the bitmap to a circle before it is shown.
        Glide.with(getActivity())
                .load(R.drawable.vip_pot)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(bannerImage);

        return view;


    }
}
