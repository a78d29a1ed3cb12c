/*
 * Shows a bottom-sheet dialog that lists the response's game names as tags the user can toggle,
 * and reports the chosen names through the listener. The constructor builds the dialog, fills the
 * tag layout and wires every button, then shows it at once. Selection lives in string tags on each
 * item's R.id.tv view rather than in a separate set, and the confirm handler maps child index i
 * back to mList index i. For that reason mList must stay in the same order as the adapter.
 */
package com.briteto.gamestore.weight.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.widget.CustomDialog;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.TogetherRoomListResponse;
import com.briteto.gamestore.weight.FlowLayout;
import com.briteto.gamestore.weight.TagAdapter;
import com.briteto.gamestore.weight.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 一起开房弹窗
 */
public class IntoRoomDialog {

    private CustomDialog dialog;

    /**
     * Game names in adapter order, filled by getData; index i here matches child i of the flow
     * layout.
     */
    private List<String> mList;
    final LayoutInflater mInflater;

    public IntoRoomDialog(Context context, TogetherRoomListResponse response,
      IntoRoomDialog.OnClickListener onClickListener) {
        dialog = new CustomDialog(context, R.style.MyDialog, R.layout.pop_game_choose, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        // Assigned before the adapter is created because getView uses it to inflate each tag.
        mInflater = LayoutInflater.from(context);

        TagFlowLayout mFlow = dialog.findViewById(R.id.flow);
        TextView tvCancle = dialog.findViewById(R.id.tv_cancle);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        LinearLayout llSure = dialog.findViewById(R.id.ll_sure);

        // getData runs here, while the adapter is built, so mList is filled before any click
        // handler can read it.
        mFlow.setAdapter(new TagAdapter<String>(getData(response)) {


            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false so the flow layout adds the returned view
                // itself.
                TextView view = (TextView) mInflater.inflate(R.layout.item_text,
                        mFlow, false);
                view.setText(s);
                return view;
            }
        });

        // Only logs the selected positions; the selection state used on confirm comes from the
        // view tags set in the click listener below.
        mFlow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(Set<Integer> selectPosList) {
                Log.i("ZSS", "FLOW=" + selectPosList);
            }
        });
        mFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Three-state toggle on the view tag: null (never touched) becomes "1" with a blue
                // frame, "1" becomes "0" with a gray frame, and "0" becomes "1" again, so a first
                // click always selects.
                if (view.findViewById(R.id.tv).getTag() == null) {
                    view.findViewById(R.id.tv).setTag("1");
                    view.findViewById(R.id.tv).setBackground(context.getResources().getDrawable(R.drawable.shape_index_list_six_blue_kuang));
                } else {
                    if (view.findViewById(R.id.tv).getTag().equals("1")) {
                        view.findViewById(R.id.tv).setTag("0");
                        view.findViewById(R.id.tv).setBackground(context.getResources().getDrawable(R.drawable.shape_recharge_gray_kuang));
                    } else {
                        view.findViewById(R.id.tv).setTag("1");
                        view.findViewById(R.id.tv).setBackground(context.getResources().getDrawable(R.drawable.shape_index_list_six_blue_kuang));
                    }
                }
                return false;
            }
        });

        ivClose.setOnClickListener(v -> {
            dialog.cancel();
        });

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every tag to "0" with a gray frame without closing the dialog; e.g. with
                // 5 games, children 0 to 4 all end up unselected.
                for (int i = 0; i < mFlow.getAdapter().getCount(); i++) {
                    mFlow.getChildAt(i).findViewById(R.id.tv).setTag("0");
                    mFlow.getChildAt(i).findViewById(R.id.tv).setBackground(context.getResources().getDrawable(R.drawable.shape_recharge_gray_kuang));
                }
            }
        });
        llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Collects names whose tag is exactly "1"; null (never clicked) and "0" are
                // skipped. For example, tags [null, "1", "0", "1"] yield mList entries 1 and 3. If
                // nothing is selected, an empty list is passed on.
                List<String> mSelectedList = new ArrayList<>();
                for (int i = 0; i < mFlow.getAdapter().getCount(); i++) {
                    if (mFlow.getChildAt(i).findViewById(R.id.tv).getTag() != null) {
                        if (mFlow.getChildAt(i).findViewById(R.id.tv).getTag().equals("1")) {
                            mSelectedList.add(mList.get(i));
                        }
                    }
                }

                // The listener gets the list before the dialog closes.
                onClickListener.resultData(mSelectedList);
                dialog.cancel();
            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * Rebuilds mList from each entry's game name in response order; with no entries, the flow
     * layout gets no tags.
     */
    private List<String> getData(TogetherRoomListResponse response) {
        mList = new ArrayList<String>();
        for (int i = 0; i < response.getData().size(); i++) {
            mList.add(response.getData().get(i).getGameName());
        }
        return mList;
    }

    public interface OnClickListener {
        void onUpdate(String sex);

        void resultData(List<String> mSelectedList);
    }
}
