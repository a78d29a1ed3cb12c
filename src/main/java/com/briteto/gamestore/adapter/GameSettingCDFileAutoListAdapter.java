/*
 * Lists automatic save files and names each one by its position in the list and its modification
 * time; a tap on the delete area goes to the FileClickListener. The icon, choose and button views
 * of the row layout are hidden. The only constructor is protected and passes layout id 0, and
 * fileListener is set only by assigning the public field.
 */
package com.briteto.gamestore.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.gamestore.R;
import com.briteto.gamestore.bean.CDMyFileResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GameSettingCDFileAutoListAdapter extends BaseQuickAdapter<CDMyFileResponse.DataBean.AutolistBean, BaseViewHolder> {
    public FileClickListener fileListener;

    @Override
    public void convert(BaseViewHolder baseViewHolder, CDMyFileResponse.DataBean.AutolistBean autolistBean) {
        // The adapter position is 0-based, so the first row is numbered 1. filemtime is treated as
        // seconds and multiplied by 1000L: 1600000000 becomes 1600000000000 ms.
        baseViewHolder.setText(R.id.name, "自动存档"+(baseViewHolder.getAdapterPosition()+1)+"-"+formatFileTime(autolistBean.getFilemtime()*1000L));
        baseViewHolder.getView(R.id.delete_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fileListener.onFileClick(autolistBean);
            }
        });
        baseViewHolder.getView(R.id.auto_icon).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.choose).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.btn).setVisibility(View.GONE);
    }

    protected GameSettingCDFileAutoListAdapter() {
        super(0);
    }

    public interface FileClickListener{
        void onFileClick(CDMyFileResponse.DataBean.AutolistBean fileListDTO);
    }

    /**
     * 将时间戳转化为显示的时间
     */
    public final String formatFileTime(long time){
        //人性化的显示格式
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date finalShowDate = null;
        try {
            // Formatting, parsing and formatting again gives the same text as a single format
            // call, in the default time zone. If parsing fails, the stack trace is printed and
            // null is returned.
            finalShowDate = format.parse(format.format(time));
            return format.format(finalShowDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
