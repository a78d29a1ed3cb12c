/*
 * Shows ProgramItemEntity rows as checkable titles with an optional tag image, and keeps one
 * selection that a tap toggles. The selection is tracked by id in selectedItem. selectedView holds
 * the view last marked checked, so the next tap can uncheck it directly. After every tap the
 * listener receives the new selection, or null when it was cleared.
 */
package com.briteto.gamestore.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.program.ProgramItemEntity;

import util.DensityUtil;

import com.bumptech.glide.request.target.SimpleTarget;

import java.util.List;

public class GameSettingHandleListOperaAdapter extends BaseQuickAdapter<ProgramItemEntity, BaseViewHolder> {
    public final ItemSelectListener listener;
    public CheckedTextView selectedView = null;
    public ProgramItemEntity selectedItem;

    public GameSettingHandleListOperaAdapter(@Nullable List<ProgramItemEntity> data, ItemSelectListener listener) {
        super(R.layout.tab_game_select_item, data);
        this.listener = listener;
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void convert(BaseViewHolder helper, ProgramItemEntity entity) {
        CheckedTextView nameView = helper.getView(R.id.al_tv_title);
        nameView.setText(entity.getName());
        // Ids are compared rather than references, so an item set through setSelectedItem from
        // another instance with the same id still checks this row.
        boolean checked = selectedItem != null && entity.getId() == selectedItem.getId();
        nameView.setChecked(checked);
        if (checked && (selectedView == null || selectedView != nameView)) {
            selectedView = nameView;
        }
        // The view is tagged with the URL before the load starts, so the Glide callback can tell
        // whether this recycled view still belongs to the same entity.
        nameView.setTag(entity.getTagImg());
        if (!TextUtils.isEmpty(entity.getTagImg())) {
            com.bumptech.glide.Glide.with(mContext).load(entity.getTagImg()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    // The image is applied only while the tag still matches. If the view was
                    // rebound to an entity with a different URL in the meantime, the late drawable
                    // is dropped.
                    if (mContext != null && entity.getTagImg().equals(nameView.getTag())) {
                        resource.setBounds(0, 0, DensityUtil.dp2px(38.0F), DensityUtil.dp2px(19.0F));
                        nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, resource, null);
                    }
                }
            });
        } else {
            // Clears any drawable a recycled view still carries when this entity has no tag image.
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        helper.itemView.setOnClickListener(view -> onItemClick(entity, nameView, view));
    }

    // Tapping the selected item again clears the selection
    private void onItemClick(ProgramItemEntity entity, CheckedTextView nameView, View v) {
        // The previously checked view is unchecked on every tap. The branches below then either
        // check the tapped view or leave nothing selected.
        if (selectedView != null) {
            selectedView.setChecked(false);
        }

        if (selectedItem == null || selectedItem.getId() != entity.getId()) {
            nameView.setChecked(true);
            selectedView = nameView;
            selectedItem = entity;

        } else {
            if (selectedItem.getId() == entity.getId()) {
                nameView.setChecked(false);
                selectedItem = null;
            }
        }
        // Called on every tap, with null after a deselect. For example, tapping id 5 twice sends
        // the item with id 5 and then null.
        listener.onSelected(selectedItem);
    }

    /**
     * Only stores the item. Rows show the check mark once convert runs for them again.
     */
    public void setSelectedItem(ProgramItemEntity selectedItem) {
        this.selectedItem = selectedItem;
    }

    public interface ItemSelectListener {
        void onSelected(ProgramItemEntity item);
    }
}
