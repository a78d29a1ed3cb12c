package com.briteto.gamestore.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.common.ImageLoadUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import com.briteto.gamestore.R;

// 会话列表的数据适配器
public class ConversationAdapter extends BaseQuickAdapter<V2TIMConversation, BaseViewHolder> {
    /**
     * Required. The row click handler calls it without checking.
     */
    public ConversationClickListener listener;

    public ConversationAdapter(int layoutResId, @Nullable List<V2TIMConversation> data, ConversationClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    /**
     * Takes milliseconds. A new formatter is made per call, using the device's default locale and
     * time zone.
     */
    public static String formatTime(long timestamp, String format) {
        Date date = new Date(timestamp);

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, final V2TIMConversation data) {

        // A null or empty face URL falls back to the bundled default avatar.
        if (data.getFaceUrl() != null && !data.getFaceUrl().equals("")) {
            ImageLoadUtils.loadImage(mContext, ((ImageView) baseViewHolder.getView(R.id.iv_head)), data.getFaceUrl());
        } else {
            baseViewHolder.setImageResource(R.id.iv_head, R.mipmap.bg_enpty_head);

        }
        baseViewHolder.setText(R.id.tv_name, "" + data.getShowName());
        V2TIMMessage v2TIMMessage = data.getLastMessage();
        if (v2TIMMessage != null) {
            // Only a text element updates the preview. A non-text last message leaves the preview
            // a recycled holder last showed, while the time is still updated.
            if (v2TIMMessage.getTextElem() != null) {
                baseViewHolder.setText(R.id.tv_last_msg, "" + v2TIMMessage.getTextElem().getText());
            }
            baseViewHolder.setText(R.id.tv_last_time, formatRelativeTime(v2TIMMessage.getTimestamp()));

        } else {
            // Without a last message, both preview and time are cleared so a reused holder shows
            // nothing stale.
            baseViewHolder.setText(R.id.tv_last_msg, null);
            baseViewHolder.setText(R.id.tv_last_time, null);

        }
        baseViewHolder.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(data);
            }
        });

        // Counts above 999 read "+999". A count of zero or less hides the badge but keeps its
        // space (INVISIBLE, not GONE).
        if (data.getUnreadCount() > 0) {
            baseViewHolder.getView(R.id.tv_unread_num).setVisibility(View.VISIBLE);
            if (data.getUnreadCount() > 999) {
                baseViewHolder.setText(R.id.tv_unread_num, "+999");
            } else {
                baseViewHolder.setText(R.id.tv_unread_num, "" + data.getUnreadCount());
            }
        } else {
            baseViewHolder.getView(R.id.tv_unread_num).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 根据时间距离显示相对时间（刚刚、x分钟前、x小时前、x天前）
     *
     * @param timestamp 时间戳（秒级）
     * @return 格式化后的时间字符串
     */
    public final String formatRelativeTime(long timestamp) {
        // The input is in seconds, so a millisecond value would land far in the future. A future
        // time gives a negative difference, which is under 60, so it shows "刚刚".
        long currentTime = System.currentTimeMillis();
        // 将秒级时间戳转为毫秒级便于计算
        long targetTime = timestamp * 1000;
        // 计算时间差（单位：毫秒）
        long timeDiff = currentTime - targetTime;

        // 时间差（转换为秒）
        long secondsDiff = timeDiff / 1000;

        if (secondsDiff < 60) {  // 1分钟内：刚刚
            return "刚刚";
        } else if (secondsDiff < 3600) {  // 1分钟~1小时内：x分钟前
            // Integer division floors, so 119 seconds gives 1 minute and 7199 seconds gives 1
            // hour.
            int minutes = (int) (secondsDiff / 60);
            return minutes + "分钟前";
        } else if (secondsDiff < 86400) {  // 1小时~1天内：x小时前
            int hours = (int) (secondsDiff / 3600);
            return hours + "小时前";
        } else if (secondsDiff < 259200) {  // 1天~3天内：x天前
            int days = (int) (secondsDiff / 86400);
            return days + "天前";
        } else {  // 3天以上：显示日期
            return formatTime(targetTime, "yyyy-MM-dd HH:mm");
        }
    }

    public interface ConversationClickListener {
        void onItemClick(V2TIMConversation data);

    }
}
