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

import f4.d_2;

import k3.b;

import w3.g_2;

public class IndexVipZoneFragment extends Fragment {
    public ImageView bannerImage;
    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_vip_pot_item, container, false);
        bannerImage = view.findViewById(R.id.banner_image);

        LinearLayout linearLayout = view.findViewById(R.id.buttom_layout);

        // Loads the vip_pot drawable into bannerImage through this chain; bannerImage must be
        // looked up first.
        b.u(getActivity())
                .p(R.drawable.vip_pot)
                .a(d_2.n0(new g_2()))
                .z0(bannerImage);

        return view;


    }
}
